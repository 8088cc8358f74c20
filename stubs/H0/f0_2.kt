// Stands in for R8's "H0.f0_2" (a frame callback posted to the choreographer).
package H0

typealias f0_2 = android.view.Choreographer.FrameCallback

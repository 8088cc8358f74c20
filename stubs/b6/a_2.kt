// Stands in for Lottie's Keyframe under its R8 name.
package b6

class a_2

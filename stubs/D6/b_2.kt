// Stands in for R8's "D6.b_2", the source a merged L.u_2 is made from: the activity its splash-screen part installs on.
package D6

typealias b_2 = android.app.Activity

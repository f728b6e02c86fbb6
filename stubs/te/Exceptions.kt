// Compile-only stand-ins for RxJava's error types, merged into app.util.GeneralUtils; no job runs
// through them.
package te

class b_2 : RuntimeException()

class c_2 : RuntimeException()

class d_2 : RuntimeException()

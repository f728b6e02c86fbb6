// Compile-only stand-in for the RxJava scheduler type, merged into app.util.GeneralUtils; no job
// runs through it.
package qe

abstract class m_2

/*
 * The three values a theme mode setting can take.
 */
package bc

enum class ThemeMode { LIGHT, DARK, SYSTEM }

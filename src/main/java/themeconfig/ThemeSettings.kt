package themeconfig

/**
 * Settings that EufemiaTheme provides to its content through LocalThemeSettings. No setting is read
 * yet.
 */
class ThemeSettings

package themeconfig

import shape.ShapeConfig

/**
 * Per-theme configuration that EufemiaTheme provides to its content; EufemiaTheme.shape reads its
 * shape tokens.
 */
class ThemeConfig : ShapeConfig()

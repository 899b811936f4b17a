// Stand-in (see painter/Painters.kt): the overlay renderer's configuration, which the painters take.
package config

class RenderConfig

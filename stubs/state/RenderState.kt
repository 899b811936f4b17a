// Stand-in (see painter/Painters.kt): the state that the overlay renderer draws.
package state

class RenderState

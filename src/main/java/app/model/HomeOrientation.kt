package app.model

/** How a home category section lays out its tiles. */
enum class HomeOrientation {
    VERTICAL,
    HORIZONTAL,
    GRID,
    PREMIUM
}

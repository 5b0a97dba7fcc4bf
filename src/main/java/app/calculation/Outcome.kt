package app.calculation

/** How one sampled deal ended for a player. */
enum class Outcome { WIN, TIE, LOSE }

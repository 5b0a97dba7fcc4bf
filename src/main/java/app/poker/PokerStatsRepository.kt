package app.poker

import app.calculation.Calculator

/** The equity calculator the app injects; StatsRepository runs its calculation for the table. */
class PokerStatsRepository : Calculator()

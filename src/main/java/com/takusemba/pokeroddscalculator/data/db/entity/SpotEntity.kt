package com.takusemba.pokeroddscalculator.data.db.entity

import app.poker.Spot

/**
 * Row of the spot table; board and players are stored as JSON text (see SpotDaoImpl).
 */
class SpotEntity(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val board: BoardEntity,
    @JvmField val players: List<PlayerEntity>,
) {
    /**
     * Players keep their list order. Each one becomes a range or hand player according to
     * PlayerEntity.toPlayer.
     */
    fun toSpot() = Spot(id, title, description, board.toBoard(), players.map(PlayerEntity::toPlayer))

    companion object {
        // Throws IllegalArgumentException for any player that PlayerEntity.from does not
        // recognise.
        fun from(spot: Spot) = SpotEntity(spot.id, spot.title, spot.description, BoardEntity.from(spot.board), spot.players.map(PlayerEntity::from))
    }
}

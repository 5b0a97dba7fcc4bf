/*
 * Converts a Board to and from a string-keyed map and a JSON object, with the companion serving as
 * both factory and serializer. from and toBoard map slots by enum name and cards through toString
 * and Card.parse, so those two must agree.
 */
package com.takusemba.pokeroddscalculator.data.db.entity

import app.poker.Board
import app.poker.Card
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Stored form of a Board: slot name to card ("As"), or null for an empty slot.
 */
data class BoardEntity(val cards: Map<String, String?>) {

    /**
     * Board.Slot.valueOf throws on a key that is not a slot name.
     */
    fun toBoard() = Board(cards.entries.associate { (slot, card) -> Board.Slot.valueOf(slot) to card?.let(Card.Companion::parse) })

    companion object : JsonTreeSerializer<BoardEntity>("BoardEntity") {
        fun serializer(): KSerializer<BoardEntity> = this

        fun from(board: Board) = BoardEntity(board.cards.entries.associate { (slot, card) -> slot.name to card?.toString() })

        override fun toJson(value: BoardEntity) = JsonObject(value.cards.mapValues { JsonPrimitive(it.value) })

        // contentOrNull turns a JSON null back into a null card, so empty slots survive the round
        // trip.
        override fun fromJson(json: JsonElement) = BoardEntity(json.jsonObject.mapValues { it.value.jsonPrimitive.contentOrNull })
    }
}

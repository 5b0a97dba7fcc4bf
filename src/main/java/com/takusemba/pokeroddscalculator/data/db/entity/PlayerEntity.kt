/*
 * Maps a RangeSource player to a stored record and back, and reads and writes that record as JSON.
 * A range player keeps its label as id and its range, with both card fields null. A hand player
 * keeps its label and the toString text of each card, with range null. toPlayer() picks the
 * variant by whether range is set, so a record with a range ignores any card text.
 */
package com.takusemba.pokeroddscalculator.data.db.entity

import app.poker.Card
import app.poker.HoleCards
import app.poker.RangeSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Stored form of a player: a hand player keeps its two cards (either may be unset), a range player
 * its range.
 */
data class PlayerEntity(val id: String, val first: String?, val second: String?, val range: HandRangeEntity?) {

    fun toPlayer(): RangeSource = if (range != null) {
        RangeSource.RangeItem(range.toHandRange(), id)
    } else {
        RangeSource.HandItem(HoleCards(first?.let(Card.Companion::parse), second?.let(Card.Companion::parse)), id)
    }

    companion object : JsonTreeSerializer<PlayerEntity>("PlayerEntity") {
        fun serializer(): KSerializer<PlayerEntity> = this

        /**
         * Any RangeSource that is neither a RangeItem nor a HandItem throws
         * IllegalArgumentException.
         */
        fun from(player: RangeSource) = when (player) {
            is RangeSource.RangeItem -> PlayerEntity(player.getLabel(), null, null, HandRangeEntity.from(player.range))
            is RangeSource.HandItem -> PlayerEntity(player.getLabel(), player.hand.first?.toString(), player.hand.second?.toString(), null)
            else -> throw IllegalArgumentException("unknown player: $player")
        }

        override fun toJson(value: PlayerEntity) = buildJsonObject {
            put("id", value.id)
            if (value.range != null) {
                put("range", HandRangeEntity.toJson(value.range))
            } else {
                // A null card is written as JSON null, so toJson writes both keys for a hand
                // player, e.g. {"id":"p1","first":null,"second":null}.
                put("first", value.first)
                put("second", value.second)
            }
        }

        /**
         * Only "id" is required; an absent key and a JSON null both read as null.
         */
        override fun fromJson(json: JsonElement) = json.jsonObject.let { player ->
            PlayerEntity(
                player.getValue("id").jsonPrimitive.content,
                player["first"]?.jsonPrimitive?.contentOrNull,
                player["second"]?.jsonPrimitive?.contentOrNull,
                player["range"]?.takeIf { it != JsonNull }?.let(HandRangeEntity::fromJson),
            )
        }
    }
}

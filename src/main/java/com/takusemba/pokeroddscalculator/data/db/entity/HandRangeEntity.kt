/*
 * Converts a HandRange to and from a form made only of strings and ints, and writes that form as
 * JSON. from() turns each Hand key into its notation text and each weight and combo group into its
 * int value. toHandRange() reverses this with Hand.parse, ComboWeight and ComboGroup. The
 * companion is also the kotlinx serializer, so encoding runs value → toJson → JSON tree and
 * decoding runs JSON tree → fromJson → value.
 */
package com.takusemba.pokeroddscalculator.data.db.entity

import app.poker.ComboGroup
import app.poker.ComboWeight
import app.poker.Hand
import app.poker.HandRange
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Stored form of a HandRange: each hand in notation ("AA", "AKs", "T9o") with its weight, and the
 * combo indexes left out of a hand.
 */
data class HandRangeEntity(val weightedCombos: Map<String, Int>, val excludedHands: Map<String, List<Int>>) {

    /**
     * Built with associate, so if two strings parse to the same Hand, the later entry wins; each
     * list of indexes becomes a set, which drops repeats such as [1, 1].
     */
    fun toHandRange() = HandRange(
        weightedCombos.entries.associate { (hand, weight) -> Hand.Companion.parse(hand) to ComboWeight(weight) },
        excludedHands.entries.associate { (hand, indexes) -> Hand.Companion.parse(hand) to indexes.map(::ComboGroup).toSet() },
    )

    companion object : JsonTreeSerializer<HandRangeEntity>("HandRangeEntity") {
        fun serializer(): KSerializer<HandRangeEntity> = this

        fun from(range: HandRange) = HandRangeEntity(
            range.weightedCombos.entries.associate { (hand, weight) -> hand.notation() to weight.value },
            range.excludedHands.entries.associate { (hand, groups) -> hand.notation() to groups.map { it.value } },
        )

        private fun Hand.notation() = label() + suffix()

        override fun toJson(value: HandRangeEntity) = buildJsonObject {
            putJsonObject("weightedCombos") { value.weightedCombos.forEach { (hand, weight) -> put(hand, weight) } }
            putJsonObject("excludedHands") {
                value.excludedHands.forEach { (hand, indexes) -> putJsonArray(hand) { indexes.forEach { add(it) } } }
            }
        }

        // Both keys must be present, because getValue throws otherwise, even when the maps are
        // empty, e.g. {"weightedCombos":{},"excludedHands":{}}. Every weight and index must be a
        // JSON int.
        override fun fromJson(json: JsonElement) = HandRangeEntity(
            json.jsonObject.getValue("weightedCombos").jsonObject.mapValues { it.value.jsonPrimitive.int },
            json.jsonObject.getValue("excludedHands").jsonObject.mapValues { it.value.jsonArray.map { index -> index.jsonPrimitive.int } },
        )
    }
}

package com.takusemba.pokeroddscalculator.data.db.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder

/**
 * Serializer for the JSON columns, written by hand as a JSON tree (the build has no serialization
 * compiler plugin). Each column type's companion is one and returns itself from serializer(), where
 * kotlinx.serialization looks a class's serializer up at run time.
 */
abstract class JsonTreeSerializer<T>(serialName: String) : KSerializer<T> {
    /**
     * The descriptor declares no elements, because the value goes through the JSON tree directly
     * and never through element-by-element encoding.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName)

    abstract fun toJson(value: T): JsonElement

    abstract fun fromJson(json: JsonElement): T

    /**
     * This works only with the Json format. Any other encoder fails the cast with a
     * ClassCastException.
     */
    override fun serialize(encoder: Encoder, value: T) = (encoder as JsonEncoder).encodeJsonElement(toJson(value))

    /**
     * The same rule holds on reading: only a JsonDecoder is accepted.
     */
    override fun deserialize(decoder: Decoder): T = fromJson((decoder as JsonDecoder).decodeJsonElement())
}

package com.takusemba.pokeroddscalculator.data.db.entity

import app.poker.PresetRange

/**
 * Row of the preset_range table; the range is stored as JSON text (see PresetRangeDaoImpl).
 */
class PresetRangeEntity(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val range: HandRangeEntity,
) {
    /**
     * The conversion goes through HandRangeEntity, so its notation and parsing rules apply to
     * stored presets.
     */
    fun toPresetRange() = PresetRange(id, title, range.toHandRange())

    companion object {
        fun from(presetRange: PresetRange) = PresetRangeEntity(presetRange.id, presetRange.title, HandRangeEntity.from(presetRange.range))
    }
}

/*
 * Names the three kinds of change a preset can go through: added, edited or deleted.
 */
package com.takusemba.pokeroddscalculator.feature.table.range;

public enum PresetChange {
    PRESET_ADDED,
    PRESET_EDITED,
    PRESET_DELETED
}

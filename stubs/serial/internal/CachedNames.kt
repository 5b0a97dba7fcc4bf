// Stand-in for kotlinx.serialization.internal.CachedNames and compactArray, which are internal to
// kotlinx-serialization-core and so cannot be used from this module.
package serial.internal

import kotlinx.serialization.descriptors.SerialDescriptor

/** A descriptor that keeps the set of its element names. */
interface CachedNames {
  val serialNames: Set<String>
}

/** The list as an array; null gives an empty array. */
fun List<SerialDescriptor>?.compactArray(): Array<SerialDescriptor> =
  this?.toTypedArray() ?: emptyArray()

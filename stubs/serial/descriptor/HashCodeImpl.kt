// Stand-in for kotlinx.serialization.internal.hashCodeImpl, which is internal to
// kotlinx-serialization-core and so cannot be used from this module.
package serial.descriptor

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Hash of what GeneratedSerialDescriptor.equals compares: the serial name, the type parameters, and
 * each element descriptor's serial name and kind.
 */
fun hashCodeImpl(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
  var result = 31 * descriptor.serialName.hashCode() + typeParams.contentHashCode()
  for (index in 0 until descriptor.elementsCount) {
    val element = descriptor.getElementDescriptor(index)
    result = 31 * (31 * result + element.serialName.hashCode()) + element.kind.hashCode()
  }
  return result
}

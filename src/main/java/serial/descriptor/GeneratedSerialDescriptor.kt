/*
 * Holds a descriptor's per-element data copied from an ElementBuilder into arrays indexed by
 * element position, with a name-to-index map for lookups by name. Equality checks the serial name,
 * type parameter descriptors, element count and each element descriptor's serial name and kind,
 * but not element names or annotations; the hash code is computed once, on first use, by
 * hashCodeImpl.
 */
package serial.descriptor

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder
import serial.internal.CachedNames
import serial.internal.compactArray

@OptIn(ExperimentalSerializationApi::class)
class GeneratedSerialDescriptor(
  override val serialName: String,
  override val kind: SerialKind,
  override val elementsCount: Int,
  typeParameters: List<SerialDescriptor>,
  builder: ElementBuilder,
) : SerialDescriptor, CachedNames {
  override val annotations: List<Annotation> = builder.classAnnotations
  override val serialNames: Set<String> = builder.elementNames.toHashSet()
  private val elementNameArray: Array<String> = builder.elementNames.toTypedArray()
  private val elementDescriptorArray: Array<SerialDescriptor> = builder.elementDescriptors.compactArray()
  private val elementAnnotationArray: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
  private val elementOptional: BooleanArray = builder.elementOptional.toBooleanArray()
  /**
   * associate keeps the last index when a name repeats.
   */
  private val elementIndexMap: Map<String, Int> = elementNameArray
    .withIndex()
    .associate { it.value to it.index }
  private val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.compactArray()
  private val lazyHashCode: Lazy<Int> = lazy { hashCodeImpl(this, typeParameterDescriptors) }

  /**
   * These accessors index arrays directly, so an index outside the array bounds throws
   * ArrayIndexOutOfBoundsException.
   */
  override fun getElementDescriptor(index: Int): SerialDescriptor =
    elementDescriptorArray[index]

  override fun getElementIndex(name: String): Int {
    // -3 marks a name that is not one of the elements
    return elementIndexMap[name] ?: CompositeDecoder.UNKNOWN_NAME
  }

  override fun getElementName(index: Int): String =
    elementNameArray[index]

  override fun getElementAnnotations(index: Int): List<Annotation> =
    elementAnnotationArray[index]

  override fun isElementOptional(index: Int): Boolean =
    elementOptional[index]

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GeneratedSerialDescriptor) return false
    // Element descriptors are compared only by serialName and kind, without recursing into their
    // own elements.
    return serialName == other.serialName &&
        typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) &&
        elementsCount == other.elementsCount &&
        (0 until elementsCount).all { getElementDescriptor(it).serialName == other.getElementDescriptor(it).serialName &&
          getElementDescriptor(it).kind == other.getElementDescriptor(it).kind
        }
  }

  override fun hashCode() = lazyHashCode.value

  /**
   * Example: serialName Point with elements x and y whose descriptors are named kotlin.Int gives
   * Point(x: kotlin.Int, y: kotlin.Int).
   */
  override fun toString(): String = (0 until elementsCount).joinToString(
    ", ",
    prefix = "$serialName(",
    postfix = ")"
  ) { "${getElementName(it)}: ${getElementDescriptor(it).serialName}" }
}

/*
 * Reads and writes PodResponse as a JSON object with the keys pods and vehicles. Each list is
 * delegated to a Moshi list adapter that is built once in init. While reading, fromJson records in
 * a bitmask which keys appeared. When either key is absent, it calls the Kotlin default-argument
 * constructor, so the missing list gets its declared empty default. That reflected constructor is
 * looked up the first time it is needed and then kept in constructorRef.
 */
package com.solrimex.layernetwork.pod

import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.Vehicle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for class `PodResponse`.
 */
public class PodResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PodResponse>() {
  /**
   * selectName returns indices in this order: 0 for pods, 1 for vehicles and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pods", "vehicles")

  private val nullableListOfPodAdapter: JsonAdapter<List<Pod>?>

  private val nullableListOfVehicleAdapter: JsonAdapter<List<Vehicle>?>

  /**
   * This field is Volatile so that a constructor cached by one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<PodResponse>? = null

  init {
    nullableListOfPodAdapter =
        moshi.adapter(Types.newParameterizedType(List::class.java, Pod::class.java), emptySet(), "pods")

    nullableListOfVehicleAdapter =
        moshi.adapter(Types.newParameterizedType(List::class.java, Vehicle::class.java), emptySet(), "vehicles")
  }

  override fun toString(): String {
    val target = "PodResponse"
    // The capacity of 22 covers the 21 characters of the prefix plus the closing parenthesis.
    val result = StringBuilder(22 + target.length)
        .append("GeneratedJsonAdapter(").append(target).append(')')
        .toString()
    return result
  }

  public override fun fromJson(reader: JsonReader): PodResponse {
    var pods: List<Pod>? = null
    var vehicles: List<Vehicle>? = null
    // With all bits set, every parameter still uses its default. Each key that is seen clears its
    // own bit. A JSON null for pods still clears bit 0, so the result is a null list rather than
    // the empty default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // pods
          pods = nullableListOfPodAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // vehicles
          vehicles = nullableListOfVehicleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared, so both keys were present and the primary
    // constructor is enough.
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return PodResponse(
          pods = pods,
          vehicles = vehicles
      )
    } else {
      // The synthetic constructor takes the lists, the mask and a marker, and each set bit selects
      // a default. With only pods present, the mask is 0xfffffffe, so bit 1 stays set and vehicles
      // becomes an empty list.
      val localConstructor: Constructor<PodResponse> = this.constructorRef ?:
          PodResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          pods,
          vehicles,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PodResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, even when a list is null.
    writer.beginObject()
    writer.name("pods")
    nullableListOfPodAdapter.toJson(writer, value_.pods)
    writer.name("vehicles")
    nullableListOfVehicleAdapter.toJson(writer, value_.vehicles)
    writer.endObject()
  }
}

/*
 * Reads and writes LocationAreaEntity as a JSON object with keys id, immediate_location and
 * parent_location. fromJson matches each key against the options table, parses its value with the
 * int adapter or the shared nullable-string adapter, and clears one bit of a mask for each key
 * seen. The final mask chooses between the plain constructor and a defaults constructor, which is
 * found by reflection once and then cached. toJson writes all three keys in that fixed order.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationAreaEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LocationAreaEntity>()
        {
            /**
             * Index order here must match the 0, 1 and 2 branches in fromJson.
             */
            private val options: JsonReader.Options = JsonReader.Options.of("id",
                "immediate_location",
                "parent_location")

            private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
                emptySet(), "locationAreaId")

            private val nullableStringAdapter: JsonAdapter<String?> =
                moshi.adapter(String::class.java, emptySet(), "immediateLocation")

            @Volatile
            private var constructorRef: Constructor<LocationAreaEntity>? = null
        
                    override fun toString(): String = buildString(40) {
                                append("GeneratedJsonAdapter(").append("LocationAreaEntity").append(')')
                            }

            override fun fromJson(reader: JsonReader): LocationAreaEntity {
                var locationAreaId: Int? = 0
        var immediateLocation: String? = null
        var parentArea: String? = null
        // Bits 1, 2 and 4 stand for id, immediate_location and parent_location; a bit still set
        // after the loop marks a key absent from the input.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
              // An explicit null id throws with both the property and the key named, while null
              // strings are stored as read.
              locationAreaId = intAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("locationAreaId", "id", reader)
              mask0 = mask0 and 0x0000001.inv()
            }
              1 -> {
              immediateLocation = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0x0000002.inv()
            }
              2 -> {
              parentArea = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0x0000004.inv()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Seeing all three keys leaves exactly 0xFFFFFFF8, so the primary constructor runs without
        // reflection.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
          LocationAreaEntity(
              locationAreaId = locationAreaId!!,
            immediateLocation = immediateLocation,
        
            parentArea = parentArea
          )
        } else {
          // Some key was missing: JSON holding only id leaves mask 0xFFFFFFFE, so the set bits 2
          // and 4 make this constructor apply the declared null defaults to both strings.
          val localConstructor: Constructor<LocationAreaEntity> = this.constructorRef ?:
              LocationAreaEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          localConstructor.newInstance(
              locationAreaId,
              immediateLocation,
              parentArea,
              mask0,
              null
          )
        }
      }

            override fun toJson(writer: JsonWriter, value_: LocationAreaEntity?) {
                if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.locationAreaId)
        writer.name("immediate_location")
        nullableStringAdapter.toJson(writer, value_.immediateLocation)
        writer.name("parent_location")
        nullableStringAdapter.toJson(writer, value_.parentArea)
        writer.endObject()
      }
        }

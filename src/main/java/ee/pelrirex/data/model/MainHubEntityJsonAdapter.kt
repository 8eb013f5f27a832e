/*
 * Reads and writes MainHubEntity as a JSON object with one key, hub_name. fromJson records in a
 * one-bit mask whether hub_name appeared. It then calls the constructor directly, or, when the key
 * did not appear, goes through a reflective defaults constructor cached in constructorRef. toJson
 * always writes hub_name, null or not.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MainHubEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MainHubEntity>()
        {
            private val options: JsonReader.Options = JsonReader.Options.of("hub_name")

            private val nullableStringAdapter: JsonAdapter<String?> =
                moshi.adapter(String::class.java, emptySet(), "hubName")

            @Volatile
            private var constructorRef: Constructor<MainHubEntity>? = null
        
                    override fun toString(): String = buildString(35) {
                                append("GeneratedJsonAdapter(").append("MainHubEntity").append(')')
                            }

            override fun fromJson(reader: JsonReader): MainHubEntity {
                var hubName: String? = null
        // -1 sets every bit, and reading hub_name clears only bit 1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
              hubName = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0x0000001.inv()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // 0xFFFFFFFE means hub_name was read, even as null, so no defaults are needed.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
          MainHubEntity(
              hubName = hubName
          )
        } else {
          // An empty object {} leaves the mask at -1; bit 1 is set, so this constructor gives
          // hubName its default, null. The constructor is looked up once and then reused.
          val localConstructor: Constructor<MainHubEntity> = this.constructorRef ?:
              MainHubEntity::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          localConstructor.newInstance(
              hubName,
              mask0,
              null
          )
        }
      }

            override fun toJson(writer: JsonWriter, value_: MainHubEntity?) {
                // Writing a null instance throws rather than emitting a JSON null.
                if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hub_name")
        nullableStringAdapter.toJson(writer, value_.hubName)
        writer.endObject()
      }
        }

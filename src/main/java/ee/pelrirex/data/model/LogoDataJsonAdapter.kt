/*
 * Reads and writes LogoData as a JSON object with keys drawer_logo and sync_logo, both parsed by
 * one nullable-string adapter. fromJson tracks the keys it has seen in a bit mask. If either key
 * is missing, it builds the object through a reflective defaults constructor cached in
 * constructorRef. toJson writes both keys in a fixed order.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogoDataJsonAdapter(moshi: Moshi) : JsonAdapter<LogoData>()
        {
            private val options: JsonReader.Options = JsonReader.Options.of("drawer_logo",
            "sync_logo")

            private val nullableStringAdapter: JsonAdapter<String?> =
                moshi.adapter(String::class.java, emptySet(), "drawerLogo")

            /**
             * Volatile, so a constructor cached by one thread is visible to the others.
             */
            @Volatile
            private var constructorRef: Constructor<LogoData>? = null
        
                    override fun toString(): String = buildString(30) {
                                append("GeneratedJsonAdapter(").append("LogoData").append(')')
                            }

            override fun fromJson(reader: JsonReader): LogoData {
                var drawerLogo: String? = null
        var syncLogo: String? = null
        // Bit 1 is drawer_logo and bit 2 is sync_logo; each bit clears when its key is read, even
        // if the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          // selectName returns -1 for keys outside the options table, and the last value wins if a
          // key repeats.
          when (reader.selectName(options)) {
              0 -> {
              drawerLogo = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0x0000001.inv()
            }
              1 -> {
              syncLogo = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0x0000002.inv()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Reading both keys gives 0xFFFFFFFC and a direct constructor call.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
          LogoData(
              drawerLogo = drawerLogo,
            syncLogo = syncLogo
          )
        } else {
          // For example, {"sync_logo":"x"} leaves mask 0xFFFFFFFD; bit 1 is still set, so
          // drawerLogo takes its default, null.
          val localConstructor: Constructor<LogoData> = this.constructorRef ?:
              LogoData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          localConstructor.newInstance(
              drawerLogo,
              syncLogo,
              mask0,
              null
          )
        }
      }

            override fun toJson(writer: JsonWriter, value_: LogoData?) {
                if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drawer_logo")
        nullableStringAdapter.toJson(writer, value_.drawerLogo)
        writer.name("sync_logo")
        nullableStringAdapter.toJson(writer, value_.syncLogo)
        writer.endObject()
      }
        }

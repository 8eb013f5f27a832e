/*
 * Converts ConfigData to and from JSON through three nested adapters, one per key, obtained from
 * the Moshi instance. fromJson notes each key it sees in a bitmask. It builds the object with the
 * plain constructor when all three keys appear, and otherwise with the cached synthetic
 * default-argument constructor. toJson writes the three keys in order.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi-generated adapter for [ConfigData].
 */
class ConfigDataJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigData>() {
    /**
     * The branch indices 0 to 2 in fromJson follow this order.
     */
    private val options = JsonReader.Options.of("company", "logo", "instance")

    /**
     * How company, logo and instance are parsed depends on the adapters this Moshi instance
     * resolves for those types.
     */
    private val nullableCompanyDataAdapter: JsonAdapter<CompanyData?> = moshi.adapter(CompanyData::class.java, emptySet(), "company")
    private val nullableLogoDataAdapter: JsonAdapter<LogoData?> = moshi.adapter(LogoData::class.java, emptySet(), "logo")
    private val nullableInstanceDataAdapter: JsonAdapter<InstanceData?> = moshi.adapter(InstanceData::class.java, emptySet(), "instance")

    @Volatile
    private var constructorRef: Constructor<ConfigData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ConfigData)"

    override fun fromJson(reader: JsonReader): ConfigData {
        var company: CompanyData? = null
        var logo: LogoData? = null
        var instance: InstanceData? = null

        // Bits 0 to 2 start set and are cleared as company, logo and instance are read; an
        // explicit JSON null clears its bit too.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    company = nullableCompanyDataAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    logo = nullableLogoDataAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    instance = nullableInstanceDataAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with the low three bits cleared, meaning all three keys were present.
        if (mask0 == -8) {
            return ConfigData(company, logo, instance)
        }

        // The reflective lookup runs on the first object that lacks a key, and the result is then
        // kept in constructorRef.
        val ctor = constructorRef ?: ConfigData::class.java.getDeclaredConstructor(
            CompanyData::class.java,
            LogoData::class.java,
            InstanceData::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // For JSON with only "logo" the mask is -3, so company and instance get their declared
        // default null.
        return ctor.newInstance(company, logo, instance, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ConfigData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company")
        nullableCompanyDataAdapter.toJson(writer, value_.company)
        writer.name("logo")
        nullableLogoDataAdapter.toJson(writer, value_.logo)
        writer.name("instance")
        nullableInstanceDataAdapter.toJson(writer, value_.instance)
        writer.endObject()
    }
}

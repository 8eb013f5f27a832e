/*
 * Reads and writes PortfolioHealthResponse as a JSON object with one key, portfolio_health, whose
 * value goes through the Moshi adapter for PortfolioHealthEntity. fromJson walks every key, keeps
 * the matching value and skips the rest. toJson writes that one key back and refuses a null
 * response.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PortfolioHealthResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PortfolioHealthResponse>() {
  /**
   * The position of portfolio_health in this list, 0, is what selectName returns for it; any other
   * key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("portfolio_health")

  private val portfolioHealthEntityAdapter: JsonAdapter<PortfolioHealthEntity> =
      moshi.adapter(PortfolioHealthEntity::class.java, emptySet(), "portfolioHealth")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PortfolioHealthResponse").append(')') }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): PortfolioHealthResponse {
    // This stays null until the key is read, which is how a missing key is detected after the
    // loop.
    var portfolioHealth: PortfolioHealthEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            portfolioHealth = portfolioHealthEntityAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("portfolioHealth", "portfolio_health", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty here, while an explicit JSON null has already thrown
    // unexpectedNull during reading; if the key repeats, the last value wins.
    return PortfolioHealthResponse(
        portfolioHealth = portfolioHealth ?:
            throw Util.missingProperty("portfolioHealth", "portfolio_health", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PortfolioHealthResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("portfolio_health")
    portfolioHealthEntityAdapter.toJson(writer, value_.portfolioHealth)
    writer.endObject()
  }
}

/*
 * Turns maps and lists of model objects into JSON text columns for Room and back, using one shared
 * Moshi instance held in the companion. Every annotated converter comes as a pair. The reading
 * side turns a null column, or the JSON literal null, into an empty collection, while the writing
 * side stores a null collection as a null column, so a null that is written and read again comes
 * back empty. Room picks a converter by matching parameter and return types, which is why each
 * element type has its own pair. The inline reified helpers are not annotated and serve other
 * callers.
 */
package ee.pelrirex.data.db

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ee.pelrirex.data.model.AttachmentEntity
import ee.pelrirex.data.model.ComponentItemEntity
import ee.pelrirex.data.model.ContractorLicenceEntity
import ee.pelrirex.data.model.PhoneNumberEntity
import ee.pelrirex.data.model.SalesHandoverItemData
import ee.pelrirex.data.model.SalesOrderItemData
import ee.pelrirex.data.model.SalesProductArticleEntity
import ee.pelrirex.data.model.SystemEntity
import ee.pelrirex.data.model.TranslationEntity

class DataTypeConverter {
    companion object {
        /**
         * This is public because the public inline functions below are copied into their callers
         * and may only touch public declarations; making it private would stop them compiling.
         */
        val moshi: Moshi = Moshi.Builder().build()


        @JvmStatic
        @TypeConverter
        fun formDataToStringMap(data: String?): Map<String, String> {
            return data?.let {
                val type =
                    Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
                val adapter = moshi.adapter<Map<String, String>>(type)
                adapter.fromJson(it)
            } ?: emptyMap()
        }


        @JvmStatic
        @TypeConverter
        fun stringMapToFormData(map: Map<String, String>?): String? {
            return map?.let {
                val type =
                    Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
                val adapter = moshi.adapter<Map<String, String>>(type)
                return adapter.toJson(it)
            }
        }

        /**
         * Room ignores this because it has no type converter annotation. T is reified, so the
         * element class is known at run time, but only as a raw class, so a generic T such as
         * List<String> loses its own type arguments.
         */
        inline fun <reified T> convertFromList(list: List<T>?): String? {
            return list?.let {
                val type =
                    Types.newParameterizedType(List::class.java, T::class.java)
                val adapter = moshi.adapter<Any>(type)
                adapter.toJson(list)
            }
        }

        /**
         * This reverses convertFromList: with T as String, the JSON array of x and y becomes
         * listOf("x", "y"), and null text or JSON null gives an empty list.
         */
        inline fun <reified T> convertToList(data: String?): List<T> {
            return data?.let {
                val type =
                    Types.newParameterizedType(List::class.java, T::class.java)
                val adapter = moshi.adapter<Any>(type)
                // The cast is unchecked, so elements that do not match T surface only when the
                // caller uses them.
                adapter.fromJson(it) as List<T>?
            } ?: listOf()
        }

        /**
         * Serialises one value with an adapter for the raw class of T, so generic arguments of T
         * are not seen. It differs from Any.toString by taking an argument.
         */
        inline fun <reified T> toString(data: T): String {
            return moshi.adapter(T::class.java).toJson(data)
        }

        /**
         * Returns null when the text is the JSON literal null; malformed text throws instead of
         * returning null.
         */
        inline fun <reified T> fromString(json: String): T? {
            return moshi.adapter(T::class.java).fromJson(json)
        }




        @TypeConverter
        @JvmStatic
        fun stringToList(data: String?): List<String> {
            return data?.let {
                val type =
                    Types.newParameterizedType(List::class.java, String::class.java)
                val adapter = moshi.adapter<List<String>>(type)
                adapter.fromJson(it)
            } ?: emptyList()
        }

        @TypeConverter
        @JvmStatic
        fun listToString(list: List<String>?): String? {
            return list?.let {
                val type =
                    Types.newParameterizedType(List::class.java, String::class.java)
                val adapter = moshi.adapter<List<String>>(type)
                adapter.toJson(it)
            }
        }

        @TypeConverter
        @JvmStatic
        fun contractorLicenseEntityStringToList(data: String?): List<ContractorLicenceEntity> {
            return data?.let {
                val type =
                    Types.newParameterizedType(List::class.java, ContractorLicenceEntity::class.java)
                val adapter = moshi.adapter<List<ContractorLicenceEntity>>(type)
                adapter.fromJson(it)
            } ?: emptyList()
        }

        @TypeConverter
        @JvmStatic
        fun listToContractorLicenseEntityString(list: List<ContractorLicenceEntity>?): String? {
            return list?.let {
                val type =
                    Types.newParameterizedType(List::class.java, ContractorLicenceEntity::class.java)
                val adapter = moshi.adapter<List<ContractorLicenceEntity>>(type)
                adapter.toJson(it)
            }
        }

        @TypeConverter
        @JvmStatic
        fun salesProductArticlesToList(data: String?): List<SalesProductArticleEntity> {
            return data?.let {
                val type =
                    Types.newParameterizedType(List::class.java, SalesProductArticleEntity::class.java)
                val adapter = moshi.adapter<List<SalesProductArticleEntity>>(type)
                adapter.fromJson(it)
            } ?: emptyList()
        }

        @TypeConverter
        @JvmStatic
        fun listToSalesArticlesEntity(list: List<SalesProductArticleEntity>?): String? {
            return list?.let {
                val type =
                    Types.newParameterizedType(List::class.java, SalesProductArticleEntity::class.java)
                val adapter = moshi.adapter<List<SalesProductArticleEntity>>(type)
                adapter.toJson(it)
            }
        }

        @TypeConverter
        @JvmStatic
        fun salesOrderItemEntityToList(data: String?): List<SalesOrderItemData> {
            return data?.let {
                val type =
                    Types.newParameterizedType(List::class.java, SalesOrderItemData::class.java)
                val adapter = moshi.adapter<List<SalesOrderItemData>>(type)
                adapter.fromJson(it)
            } ?: emptyList()
        }

        @TypeConverter
        @JvmStatic
        fun listToSalesOrderItemEntity(list: List<SalesOrderItemData>?): String? {
            return list?.let {
                val type =
                    Types.newParameterizedType(List::class.java, SalesOrderItemData::class.java)
                val adapter = moshi.adapter<List<SalesOrderItemData>>(type)
                adapter.toJson(it)
            }
        }

        @TypeConverter
        @JvmStatic
        fun componentItemEntityToList(data: String?): List<ComponentItemEntity> {
            return data?.let {
                val type =
                    Types.newParameterizedType(List::class.java, ComponentItemEntity::class.java)
                val adapter = moshi.adapter<List<ComponentItemEntity>>(type)
                adapter.fromJson(it)
            } ?: emptyList()
        }

        @TypeConverter
        @JvmStatic
        fun listToComponentItemEntity(list: List<ComponentItemEntity>?): String? {
            return list?.let {
                val type =
                    Types.newParameterizedType(List::class.java, ComponentItemEntity::class.java)
                val adapter = moshi.adapter<List<ComponentItemEntity>>(type)
                adapter.toJson(it)
            }
        }

        @TypeConverter
        @JvmStatic
        fun attachmentToList(data: String?): List<AttachmentEntity> {
            return data?.let {
                val type =
                    Types.newParameterizedType(List::class.java, AttachmentEntity::class.java)
                val adapter = moshi.adapter<List<AttachmentEntity>>(type)
                adapter.fromJson(it)
            } ?: emptyList()
        }

        @TypeConverter
        @JvmStatic
        fun listToAttachmentEntity(list: List<AttachmentEntity>?): String? {
            return list?.let {
                val type =
                    Types.newParameterizedType(List::class.java, AttachmentEntity::class.java)
                val adapter = moshi.adapter<List<AttachmentEntity>>(type)
                adapter.toJson(it)
            }
        }

        @TypeConverter
        @JvmStatic
        fun salesHandoverItemToList(data: String?): List<SalesHandoverItemData> {
            return data?.let {
                val type =
                    Types.newParameterizedType(List::class.java, SalesHandoverItemData::class.java)
                val adapter = moshi.adapter<List<SalesHandoverItemData>>(type)
                adapter.fromJson(it)
            } ?: emptyList()
        }

        @TypeConverter
        @JvmStatic
        fun listToSalesHandoverItemEntity(list: List<SalesHandoverItemData>?): String? {
            return list?.let {
                val type =
                    Types.newParameterizedType(List::class.java, SalesHandoverItemData::class.java)
                val adapter = moshi.adapter<List<SalesHandoverItemData>>(type)
                adapter.toJson(it)
            }
        }

        @TypeConverter
        @JvmStatic
        fun systemToList(data: String?): List<SystemEntity> {
            return data?.let {
                val type =
                    Types.newParameterizedType(List::class.java, SystemEntity::class.java)
                val adapter = moshi.adapter<List<SystemEntity>>(type)
                adapter.fromJson(it)
            } ?: emptyList()
        }

        @TypeConverter
        @JvmStatic
        fun listToSystem(list: List<SystemEntity>?): String? {
            return list?.let {
                val type =
                    Types.newParameterizedType(List::class.java, SystemEntity::class.java)
                val adapter = moshi.adapter<List<SystemEntity>>(type)
                adapter.toJson(it)
            }
        }

        @TypeConverter
        @JvmStatic
        fun phoneNumbersToList(data: String?): List<PhoneNumberEntity> {
            return data?.let {
                val type =
                    Types.newParameterizedType(List::class.java, PhoneNumberEntity::class.java)
                val adapter = moshi.adapter<List<PhoneNumberEntity>>(type)
                adapter.fromJson(it)
            } ?: emptyList()
        }

        @TypeConverter
        @JvmStatic
        fun listToPhoneNumbers(list: List<PhoneNumberEntity>?): String? {
            return list?.let {
                val type =
                    Types.newParameterizedType(List::class.java, PhoneNumberEntity::class.java)
                val adapter = moshi.adapter<List<PhoneNumberEntity>>(type)
                adapter.toJson(it)
            }
        }

        @TypeConverter
        @JvmStatic
        fun translationsToList(data: String?): List<TranslationEntity> {
            return data?.let {
                val type =
                    Types.newParameterizedType(List::class.java, TranslationEntity::class.java)
                val adapter = moshi.adapter<List<TranslationEntity>>(type)
                adapter.fromJson(it)
            } ?: emptyList()
        }

        @TypeConverter
        @JvmStatic
        fun listToTranslations(list: List<TranslationEntity>?): String? {
            return list?.let {
                val type =
                    Types.newParameterizedType(List::class.java, TranslationEntity::class.java)
                val adapter = moshi.adapter<List<TranslationEntity>>(type)
                adapter.toJson(it)
            }
        }

    }
}

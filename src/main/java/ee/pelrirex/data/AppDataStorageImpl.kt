/*
 * Each property reads and writes its own key in one private preferences file and nothing is cached
 * in the object, so every get returns the value stored at that moment. Setters write through
 * apply(), which updates the in-memory preferences at once and saves to disk in the background.
 * Instance, logo and company go from domain model to data model to string through the repository
 * mappers and DataTypeConverter on set, and back the same way in reverse on get.
 */
package ee.pelrirex.data

import android.content.Context
import ee.pelrirex.data.db.DataTypeConverter
import ee.pelrirex.data.model.CompanyData
import ee.pelrirex.data.model.InstanceData
import ee.pelrirex.data.model.LogoData
import ee.pelrirex.data.repository.mapCompanyToData
import ee.pelrirex.data.repository.mapCompanyToDomain
import ee.pelrirex.data.repository.mapInstanceToData
import ee.pelrirex.data.repository.mapInstanceToDomain
import ee.pelrirex.data.repository.mapLogoToData
import ee.pelrirex.data.repository.mapLogoToDomain
import ee.pelrirex.domain.model.Company
import ee.pelrirex.domain.model.Instance
import ee.pelrirex.domain.model.Logo
import ee.pelrirex.domain.storage.AppDataStorage

/**
 * The selected instance and its configuration in SharedPreferences. Instance, logo and company are
 * kept as the JSON of their data models; before a configuration was stored they read as empty.
 */
class AppDataStorageImpl(context: Context) : AppDataStorage {

    /**
     * MODE_PRIVATE keeps the file readable only by this app, and every property below shares this
     * one preferences object.
     */
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override var instanceSelected: Boolean
        get() = preferences.getBoolean(INSTANCE_SELECTED, false)
        set(value) = preferences.edit().putBoolean(INSTANCE_SELECTED, value).apply()

    override var instanceCode: String?
        get() = preferences.getString(INSTANCE_CODE, null)
        set(value) = preferences.edit().putString(INSTANCE_CODE, value).apply()

    /**
     * orEmpty turns an absent key into an empty string, so callers never get null here, unlike
     * instanceCode.
     */
    override var locale: String
        get() = preferences.getString(LOCALE, null).orEmpty()
        set(value) = preferences.edit().putString(LOCALE, value).apply()

    /**
     * The ?.let skips parsing when the key is absent, so mapInstanceToDomain receives null and
     * decides what is returned.
     */
    override var instance: Instance
        get() = preferences.getString(INSTANCE, null)?.let { DataTypeConverter.fromString<InstanceData>(it) }.mapInstanceToDomain()
        set(value) = preferences.edit().putString(INSTANCE, DataTypeConverter.toString(value.mapInstanceToData())).apply()

    override var logo: Logo
        get() = preferences.getString(LOGO, null)?.let { DataTypeConverter.fromString<LogoData>(it) }.mapLogoToDomain()
        set(value) = preferences.edit().putString(LOGO, DataTypeConverter.toString(value.mapLogoToData())).apply()

    override var company: Company
        get() = preferences.getString(COMPANY, null)?.let { DataTypeConverter.fromString<CompanyData>(it) }.mapCompanyToDomain()
        set(value) = preferences.edit().putString(COMPANY, DataTypeConverter.toString(value.mapCompanyToData())).apply()

    /**
     * The keys below name the stored values, so renaming one leaves values saved under the old
     * name unread.
     */
    private companion object {
        const val PREFERENCES_NAME = "app_data"
        const val INSTANCE_SELECTED = "instance_selected"
        const val INSTANCE_CODE = "instance_code"
        const val LOCALE = "locale"
        const val INSTANCE = "instance"
        const val LOGO = "logo"
        const val COMPANY = "company"
    }
}

package ee.pelrirex.domain.storage

import ee.pelrirex.domain.model.Company
import ee.pelrirex.domain.model.Instance
import ee.pelrirex.domain.model.Logo

/**
 * Stores the selected instance and its configuration as mutable properties.
 */
public interface AppDataStorage {
    public var instanceSelected: Boolean
    public var instanceCode: String?
    public var locale: String
    public var instance: Instance
    public var logo: Logo
    public var company: Company
}

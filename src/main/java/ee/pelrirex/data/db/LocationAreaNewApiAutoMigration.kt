/*
 * Empty spec: Room builds this migration purely from schema differences.
 */
package ee.pelrirex.data.db

import androidx.room.migration.AutoMigrationSpec

class LocationAreaNewApiAutoMigration : AutoMigrationSpec {
}

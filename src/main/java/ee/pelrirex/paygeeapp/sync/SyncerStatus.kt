package ee.pelrirex.paygeeapp.sync

/** Status of a single Syncer */
interface SyncerStatus

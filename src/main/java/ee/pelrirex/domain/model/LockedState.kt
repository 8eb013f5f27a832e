package ee.pelrirex.domain.model

/**
 * Describing state of object.
 */

enum class LockedState {
    /**
     * INVALID is a third value alongside LOCKED and UNLOCKED.
     */
    LOCKED, UNLOCKED, INVALID
}

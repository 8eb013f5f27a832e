/*
 * Defines four orderings for customer lists, each pairing a string key from the companion with a
 * list-sorting function. Callers invoke applyTo on a list and get back a new list, sorted by
 * createdAt or name unless a different predicate is passed in.
 */
package ee.pelrirex.domain.myleads

import ee.pelrirex.domain.model.Customer

sealed class LeadsSortingMechanism(
    val name: String,
    val applyTo: (List<Customer>) -> List<Customer>
) {
    companion object {
        /**
         * These keys go into name, one per subclass, so an ordering can be identified by a plain
         * string.
         */
        const val NAME_FROM_A_TO_Z = "NameFromAtoZ"
        const val NAME_FROM_Z_TO_A = "NameFromZtoA"
        const val NEWEST_FIRST = "NewestFirst"
        const val OLDEST_FIRST = "OldestFirst"
    }

    /**
     * With sortedByDescending, which is stable, leads with equal createdAt keep their input order.
     */
    data class NewestFirst(
        val predicate: (List<Customer>) -> List<Customer> = { leads ->
            leads.sortedByDescending { it.createdAt }
        }
    ) : LeadsSortingMechanism(NEWEST_FIRST, predicate)

    data class OldestFirst(
        val predicate: (List<Customer>) -> List<Customer> = { leads ->
            leads.sortedBy { it.createdAt }
        }
    ) : LeadsSortingMechanism(OLDEST_FIRST, predicate)

    data class NameFromAtoZ(
        val predicate: (List<Customer>) -> List<Customer> = { leads ->
            leads.sortedBy { it.name }
        }
    ) : LeadsSortingMechanism(NAME_FROM_A_TO_Z, predicate)

    data class NameFromZtoA(
        val predicate: (List<Customer>) -> List<Customer> = { leads ->
            leads.sortedByDescending { it.name }
        }
    ) : LeadsSortingMechanism(NAME_FROM_Z_TO_A, predicate)
}

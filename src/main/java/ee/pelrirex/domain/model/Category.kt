/*
 * Immutable category record bundling its id, context, archive time, description flag and
 * translations.
 */
package ee.pelrirex.domain.model

data class Category(
    val categoryId: CategoryId,
    val name: String,
    val context: CategoryContext,
    val archivedAt: String,
    val isDescriptionRequired: Boolean,
    val translations: List<Translation>
)

/*
 * Converts category rows and their nested translations from the data layer into domain objects.
 * Each list function just maps its element function over the list. Nullable text fields fall back
 * to empty strings.
 */
@file:JvmName("CategoriesRepositoryImplKt")

package ee.pelrirex.data.repository

import ee.pelrirex.data.model.CategoryEntity
import ee.pelrirex.data.model.TranslationEntity
import ee.pelrirex.domain.model.Category
import ee.pelrirex.domain.model.CategoryContext
import ee.pelrirex.domain.model.CategoryId
import ee.pelrirex.domain.model.Translation

fun List<CategoryEntity>.mapCategoriesToDomain() = map { it.mapCategoryToDomain() }

/**
 * isDescriptionRequired has no fallback and must be non-null. The !! throws NullPointerException
 * otherwise, which also aborts mapCategoriesToDomain for the whole list.
 */
fun CategoryEntity.mapCategoryToDomain(): Category = Category(
    categoryId = CategoryId(this.categoryId),
    name = this.name.orEmpty(),
    context = CategoryContext(this.context.orEmpty()),
    archivedAt = this.archivedAt.orEmpty(),
    isDescriptionRequired = this.isDescriptionRequired!!,
    translations = this.translations.orEmpty().mapTranslationsToDomain()
)
fun List<TranslationEntity>.mapTranslationsToDomain() = map { it.mapTranslationToDomain() }
fun TranslationEntity.mapTranslationToDomain(): Translation = Translation(
    language = this.language.orEmpty(),
    text = this.text.orEmpty()
)

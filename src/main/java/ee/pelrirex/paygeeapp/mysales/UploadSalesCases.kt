/*
 * Upload state variant that carries only a sales-case count.
 */
package ee.pelrirex.paygeeapp.mysales

data class UploadSalesCases(val salesCasesSize: Int) : UploadState()

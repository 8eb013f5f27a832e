/*
 * Maps update data to starting a flexible update, a mandatory update or none.
 */
package ee.pelrirex.domain.launch

interface UpdateAppUseCase {
    fun getUpdateState(updateData: UpdateData): UpdateState
}

package ee.pelrirex.domain.launch

class UpdateAppUseCaseImpl : UpdateAppUseCase {


    private fun isUpdateNecessary(updateData: UpdateData): Boolean {
        //Note: first we check if updates are even allowed or not
        if (updateData.allowedUpdateTypes == AllowedUpdateTypes.NONE) return false

        //Note then we determine if any update is available
        return when (updateData.updateAvailAbility) {
            UpdateAvailability.UNKNOWN -> false
            UpdateAvailability.NO_UPDATE_AVAILABLE -> false
            UpdateAvailability.UPDATE_AVAILABLE -> true
            // An update already in progress still counts as necessary, so the caller is told to
            // start the flow.
            UpdateAvailability.UPDATE_IN_PROGRESS -> true
        }
    }

    private fun isFlexibleUpdateNeeded(updateData: UpdateData): Boolean {
        if (!isUpdateNecessary(updateData)) return false
        // Note: now that we have determined that an update is allowed we evaluate priority.

        if (updateData.updatePriority != UpdatePriority.MEDIUM) return false

        //Note: and lastly we check if the priority matches the allowed updates
        return when (updateData.allowedUpdateTypes) {
            AllowedUpdateTypes.NONE -> false
            AllowedUpdateTypes.FLEXIBLE -> true
            AllowedUpdateTypes.MANDATORY -> false
            AllowedUpdateTypes.ALL -> true
        }
    }

    private fun isMandatoryUpdateNeeded(updateData: UpdateData): Boolean {
        if (!isUpdateNecessary(updateData)) return false
        //Note: and now we check if the priority matches the allowed updates

        return when (updateData.allowedUpdateTypes) {
            AllowedUpdateTypes.NONE -> false
            AllowedUpdateTypes.FLEXIBLE -> false
            AllowedUpdateTypes.MANDATORY -> true
            // With ALL, only HIGH forces mandatory; MEDIUM then gets flexible and LOW gets no
            // update.
            AllowedUpdateTypes.ALL -> updateData.updatePriority == UpdatePriority.HIGH
        }
    }

    override fun getUpdateState(updateData: UpdateData): UpdateState {
        // Mandatory is checked first so it wins. With MANDATORY allowed, any priority starts a
        // mandatory update.
        if (isMandatoryUpdateNeeded(updateData = updateData)) {
            return UpdateState.START_MANDATORY
        }
        if (isFlexibleUpdateNeeded(updateData = updateData)) {
            return UpdateState.START_FLEXIBLE
        }
        return UpdateState.DO_NOT_START_UPDATE
    }

}

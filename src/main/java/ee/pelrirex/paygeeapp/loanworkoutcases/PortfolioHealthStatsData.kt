/*
 * Carries five optional portfolio figures, three customer counts and two percentages, across an
 * Android Parcel. writeToParcel emits each field in declaration order, and createFromParcel reads
 * them back in that same order. The two methods must stay in step, because the Parcel holds no
 * field names.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

import android.os.Parcel
import android.os.Parcelable

data class PortfolioHealthStatsData(
    val totalCustomers: Int?,
    val totalQualityCustomers: Int?,
    val totalNonQualityCustomers: Int?,
    val percentageInactivityRate: Double?,
    val percentageQualityCustomers: Double?,
) : Parcelable {
    /**
     * Returns 0 because the object holds only numbers and no file descriptors.
     */
    override fun describeContents(): Int {
       return 0
    }

    // Each nullable field is written as a presence flag followed by its value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val p = parcel
        // For example, totalCustomers = 12 writes 1 and then 12, while null writes only 0. After a
        // 0 flag the reader must not read a value.
        if (totalCustomers == null) {
            p.writeInt(0)
        } else {
            p.writeInt(1)
            p.writeInt(totalCustomers)
        }
        if (totalQualityCustomers == null) {
            p.writeInt(0)
        } else {
            p.writeInt(1)
            p.writeInt(totalQualityCustomers)
        }
        if (totalNonQualityCustomers == null) {
            p.writeInt(0)
        } else {
            p.writeInt(1)
            p.writeInt(totalNonQualityCustomers)
        }
        if (percentageInactivityRate == null) {
            p.writeInt(0)
        } else {
            p.writeInt(1)
            p.writeDouble(percentageInactivityRate)
        }
        if (percentageQualityCustomers == null) {
            p.writeInt(0)
        } else {
            p.writeInt(1)
            p.writeDouble(percentageQualityCustomers)
        }
    }

    companion object CREATOR : Parcelable.Creator<PortfolioHealthStatsData> {
        override fun createFromParcel(parcel: Parcel): PortfolioHealthStatsData {
            // Kotlin evaluates constructor arguments left to right, so each flag is read just
            // before its value. The argument order matches the write order in writeToParcel.
            // Reordering the constructor parameters or the writes would shift every later read.
            val data = PortfolioHealthStatsData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )

            return data
        }

        override fun newArray(size: Int): Array<PortfolioHealthStatsData?> {
            // Parcel calls this when it rebuilds arrays of this type, and the slots start as null.
            val array: Array<PortfolioHealthStatsData?> = arrayOfNulls<PortfolioHealthStatsData?>(size)
            return array
        }
    }

}

/*
 * Holds the optional team-details answers of a team-creation form and writes them to and reads
 * them from an Android Parcel by hand. writeToParcel writes the fields in a fixed order. Each enum
 * and Boolean value gets a 1/0 presence flag first, and text fields go out as plain nullable
 * strings. CREATOR.createFromParcel reads them back in exactly that order. The two methods must
 * change together: adding, removing or reordering a field in only one shifts every later read.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.gc.androidbats.core.models.enums.AgeGroupDesc
import com.gc.androidbats.core.models.enums.Sport
import com.gc.androidbats.core.models.enums.TeamType

/**
 * JvmOverloads gives Java callers one constructor for each prefix of the defaulted parameters, so
 * any omitted trailing fields stay null.
 */
@SuppressLint("ParcelCreator")
data class DetailsFormConfig @JvmOverloads constructor(
    val sport: Sport? = null,
    val teamType: TeamType? = null,
    val ageGroupDesc: AgeGroupDesc? = null,
    val isInternational: Boolean? = null,
    val postalCode: String? = null,
    val stateAbbreviation: String? = null,
    val mascot: String? = null,
    val level: Level? = null,
    val syncMaxPreps: Boolean? = null,
    val association: Association? = null,
    val organization: String? = null,
    val league: String? = null,
    val division: String? = null,
    val franchise: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums are written as a presence flag followed by the constant's name; a null value
        // writes only the 0 flag, so the reader must skip the string read.
        if (sport != null) {
            parcel.writeInt(1)
            parcel.writeString(sport.name)
        } else {
            parcel.writeInt(0)
        }

        if (teamType != null) {
            parcel.writeInt(1)
            parcel.writeString(teamType.name)
        } else {
            parcel.writeInt(0)
        }

        if (ageGroupDesc != null) {
            parcel.writeInt(1)
            parcel.writeString(ageGroupDesc.name)
        } else {
            parcel.writeInt(0)
        }

        // A Boolean takes two ints, a presence flag and then the value: false writes 1,0 and null
        // writes just 0.
        if (isInternational != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isInternational) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        // Text fields need no flag because writeString and readString carry null themselves.
        parcel.writeString(postalCode)
        parcel.writeString(stateAbbreviation)
        parcel.writeString(mascot)

        if (level != null) {
            parcel.writeInt(1)
            parcel.writeString(level.name)
        } else {
            parcel.writeInt(0)
        }

        if (syncMaxPreps != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (syncMaxPreps) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (association != null) {
            parcel.writeInt(1)
            parcel.writeString(association.name)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(organization)
        parcel.writeString(league)
        parcel.writeString(division)
        parcel.writeString(franchise)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it appear as a static CREATOR field, where Android looks
     * for it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<DetailsFormConfig> {
        override fun createFromParcel(parcel: Parcel): DetailsFormConfig {
            // The `!!` relies on a 1 flag always being followed by a non-null name; valueOf throws
            // if the name matches no constant.
            val sport =
                if (parcel.readInt() != 0) Sport.valueOf(parcel.readString()!!) else null
            val teamType =
                if (parcel.readInt() != 0) TeamType.valueOf(parcel.readString()!!) else null
            val ageGroupDesc =
                if (parcel.readInt() != 0) AgeGroupDesc.valueOf(parcel.readString()!!) else null

            // Kotlin evaluates named arguments in the order they are written, so this argument
            // order is the read order and must match writeToParcel.
            return DetailsFormConfig(
                sport = sport,
                teamType = teamType,
                ageGroupDesc = ageGroupDesc,
                isInternational = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                postalCode = parcel.readString(),
                stateAbbreviation = parcel.readString(),
                mascot = parcel.readString(),
                level =
                    if (parcel.readInt() != 0)
                        Level.valueOf(parcel.readString()!!)
                    else null,
                syncMaxPreps = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                association =
                    if (parcel.readInt() != 0)
                        Association.valueOf(parcel.readString()!!)
                    else null,
                organization = parcel.readString(),
                league = parcel.readString(),
                division = parcel.readString(),
                franchise = parcel.readString()
            )
        }

        /**
         * Gives an array of the requested size with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<DetailsFormConfig?> {
            return arrayOfNulls(size)
        }
    }
}

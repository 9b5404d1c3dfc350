/*
 * Converts between column values that Room can store and the app's own Kotlin types. Dates become
 * epoch-millisecond Longs, and every other type becomes JSON text that Moshi writes and reads.
 * Each type has a pair of @TypeConverter methods, one from the stored form and one back, and a
 * value only survives a round trip when both halves of its pair agree on the JSON shape. Single
 * objects use an adapter for their class, while lists first build a parameterized List type so
 * Moshi knows the element class. All methods share one Moshi instance from the companion object
 * and keep no other state, so they can be called in any order.
 */
package com.solrimex.layerentity

import androidx.room.TypeConverter
import com.solrimex.layerentity.data.BookingCostBreakdownCharge
import com.solrimex.layerentity.data.BookingModifiableTimes
import com.solrimex.layerentity.data.BookingType
import com.solrimex.layerentity.data.CostDetails
import com.solrimex.layerentity.data.Link
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.ModifiableTime
import com.solrimex.layerentity.data.OpeningHoursDetail
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.PodPartner
import com.solrimex.layerentity.data.PriceAdjustment
import com.solrimex.layerentity.data.TimeZone
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerentity.data.VehicleFeature
import com.solrimex.layerentity.data.VehicleLocation
import com.solrimex.layerentity.data.VehicleType
import com.solrimex.layerentity.data.account.user.AccountInfo
import com.solrimex.layerentity.data.account.user.ContactInfo
import com.solrimex.layerentity.data.account.user.Drivers
import com.solrimex.layerentity.data.account.user.ExtraDriverCanBook
import com.solrimex.layerentity.data.account.user.FuelReimbursement
import com.solrimex.layerentity.data.account.user.ManageDrivers
import com.solrimex.layerentity.data.account.user.ManageSettings
import com.solrimex.layerentity.data.account.user.MembershipPlan
import com.solrimex.layerentity.data.account.user.PaymentDetails
import com.solrimex.layerentity.data.account.user.RemoveDriverText
import com.solrimex.layerentity.data.account.user.TripCommentMandatory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

/**
 * Has no instance fields. Each method reads only its argument and the shared Moshi instance, so
 * any two instances convert the same input to the same output.
 */
class DataTypeConverter {

    // Json StringList to ListofInt
    @TypeConverter
    fun fromJsonStringToListOfInt(value: String): List<Int>? {
        // Int::class.javaObjectType is the boxed java.lang.Integer rather than the primitive int,
        // because a List type argument must be a class. With it, the text [1,2,3] parses to a List
        // holding 1, 2 and 3. Malformed JSON makes fromJson throw instead of returning null.
        val type = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
        val adapter: JsonAdapter<List<Int>> = moshi.adapter(type)
        return adapter.fromJson(value)
    }

    // ListofInt to Json StringList
    @TypeConverter
    fun fromListOfIntToJsonString(value: List<Int>?): String? {
        // Builds the same boxed List<Integer> type as the reader above so the two stay in step; a
        // list of 4 and 5 is written as [4,5].
        val type = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
        val adapter: JsonAdapter<List<Int>> = moshi.adapter(type)
        return adapter.toJson(value)
    }

    // Timestamp Long to Date
    @TypeConverter
    fun fromTimestampToDate(value: Long?): Date? {
        // The Long is read as milliseconds since the epoch, so 1000 gives a Date one second after
        // it. A null column stays null because of the safe call.
        return value?.let { Date(it) }
    }

    // Date to Timestamp Long
    @TypeConverter
    fun fromDateToTimestamp(date: Date?): Long? {
        // Date.time returns those same milliseconds, so a Date written here and read back by the
        // converter above compares equal to the original.
        return date?.time
    }


    // String to PriceAdjustment
    @TypeConverter
    fun fromStringToPriceAdjustment(data: String): PriceAdjustment? {
        // The parameter is non-nullable, so Kotlin throws NullPointerException on a null argument
        // before any parsing runs. The PodPartner pair below accepts null instead.
        val jsonAdapter = moshi.adapter(PriceAdjustment::class.java)
        return jsonAdapter.fromJson(data)
    }

    // PriceAdjustment to String
    @TypeConverter
    fun fromPriceAdjustmentToString(model: PriceAdjustment): String {
        // The stored text is the adapter's JSON for the whole object, and the reader above has to
        // parse it back into the same class.
        val jsonAdapter = moshi.adapter(PriceAdjustment::class.java)
        return jsonAdapter.toJson(model)
    }

    // String to PodPartner
    @TypeConverter
    fun fromStringToPodPartner(data: String?): PodPartner? {
        val jsonAdapter = moshi.adapter(PodPartner::class.java)
        // A null column is not returned as null. It is parsed as the empty object {}, so the
        // result is whatever the PodPartner adapter builds from an object with no fields.
        return jsonAdapter.fromJson(data ?: "{}")
    }

    // PodPartner to String
    @TypeConverter
    fun fromPodPartnerToString(model: PodPartner?): String? {
        val jsonAdapter = moshi.adapter(PodPartner::class.java)
        // Unlike the TimeZone writer below, a null PodPartner is not replaced by an empty string;
        // it is passed straight to the adapter.
        return jsonAdapter.toJson(model)
    }

    // JsonString to TimeZone
    @TypeConverter
    fun fromJsonStringToTimeZone(value: String?): TimeZone? {
        val adapter = moshi.adapter(TimeZone::class.java)
        // A null column gives a default TimeZone() rather than null, so readers never see a
        // missing TimeZone. Blank text, as written for a null TimeZone below, also gives the
        // default.
        return if (!value.isNullOrBlank()) adapter.fromJson(value) else TimeZone()
    }

    // TimeZone to JsonString
    @TypeConverter
    fun fromTimeZoneToJsonString(value: TimeZone?): String? {
        val adapter = moshi.adapter(TimeZone::class.java)
        // A null TimeZone is stored as an empty string, not as SQL NULL. Reading that row back
        // through the converter above gives a default TimeZone() rather than null.
        return if (value != null) adapter.toJson(value) else ""
    }

    // JsonString to BookingModifiableTimes
    @TypeConverter
    fun fromJsonStringToBookingModifiableTimes(value: String): BookingModifiableTimes? {
        // Expects the JSON written by the writer below. Empty text or anything that is not JSON
        // makes fromJson throw rather than yield null.
        val adapter = moshi.adapter(BookingModifiableTimes::class.java)
        return adapter.fromJson(value)
    }

    // BookingModifiableTimes to JsonString
    @TypeConverter
    fun fromBookingModifiableTimesToJsonString(value: BookingModifiableTimes): String? {
        val adapter = moshi.adapter(BookingModifiableTimes::class.java)
        return adapter.toJson(value)
    }

    // JsonString to ModifiableTime
    @TypeConverter
    fun fromJsonStringToModifiableTime(value: String): ModifiableTime? {
        // ModifiableTime has its own pair, so a column declared as ModifiableTime is stored as its
        // own JSON object, separate from any BookingModifiableTimes column.
        val adapter = moshi.adapter(ModifiableTime::class.java)
        return adapter.fromJson(value)
    }

    // ModifiableTime to JsonString
    @TypeConverter
    fun fromModifiableTimeToJsonString(value: ModifiableTime): String? {
        val adapter = moshi.adapter(ModifiableTime::class.java)
        return adapter.toJson(value)
    }

    // JsonString to BookingCostBreakdown
    @TypeConverter
    fun fromJsonStringToBookingCostBreakdown(value: String): List<BookingCostBreakdownCharge>? {
        // The element class is BookingCostBreakdownCharge, so text holding two JSON objects in an
        // array gives a list of two charges in the same order as stored.
        val type = Types.newParameterizedType(List::class.java, BookingCostBreakdownCharge::class.java)
        val adapter: JsonAdapter<List<BookingCostBreakdownCharge>> = moshi.adapter(type)
        return adapter.fromJson(value)
    }

    // BookingCostBreakdown to JsonString
    @TypeConverter
    fun fromBookingCostBreakdownToJsonString(value: List<BookingCostBreakdownCharge>): String? {
        // Writer and reader build the identical parameterized type. If only one side changed its
        // element class, text written here would stop parsing there.
        val type = Types.newParameterizedType(List::class.java, BookingCostBreakdownCharge::class.java)
        val adapter: JsonAdapter<List<BookingCostBreakdownCharge>> = moshi.adapter(type)
        return adapter.toJson(value)
    }

    // JsonString to CostDetails
    @TypeConverter
    fun fromJsonStringToCostDetails(value: String): CostDetails? {
        val adapter = moshi.adapter(CostDetails::class.java)
        return adapter.fromJson(value)
    }

    // CostDetails to JsonString
    @TypeConverter
    fun fromCostDetailsToJsonString(value: CostDetails): String? {
        val adapter = moshi.adapter(CostDetails::class.java)
        return adapter.toJson(value)
    }

    // JsonString to BookingType
    @TypeConverter
    fun fromJsonStringToBookingType(value: String): BookingType? {
        val adapter = moshi.adapter(BookingType::class.java)
        return adapter.fromJson(value)
    }

    // BookingType to JsonString
    @TypeConverter
    fun fromBookingTypeToJsonString(value: BookingType): String? {
        val adapter = moshi.adapter(BookingType::class.java)
        return adapter.toJson(value)
    }

    // JsonString to Vehicle
    @TypeConverter
    fun fromJsonStringToVehicle(value: String): Vehicle? {
        // Anything a Vehicle contains, including types that have their own converters in this
        // class, is written by Moshi as nested JSON inside this single string. Room calls only
        // this pair for a Vehicle column.
        val adapter = moshi.adapter(Vehicle::class.java)
        return adapter.fromJson(value)
    }

    // Vehicle to JsonString
    @TypeConverter
    fun fromVehicleToJsonString(value: Vehicle): String? {
        val adapter = moshi.adapter(Vehicle::class.java)
        return adapter.toJson(value)
    }

    // JsonString to Member
    @TypeConverter
    fun fromJsonStringToMember(value: String): Member? {
        val adapter = moshi.adapter(Member::class.java)
        return adapter.fromJson(value)
    }

    // Member to JsonString
    @TypeConverter
    fun fromMemberToJsonString(value: Member): String? {
        val adapter = moshi.adapter(Member::class.java)
        return adapter.toJson(value)
    }

    // JsonString to Pod
    @TypeConverter
    fun fromJsonStringToPod(value: String): Pod? {
        val adapter = moshi.adapter(Pod::class.java)
        return adapter.fromJson(value)
    }

    // Pod to JsonString
    @TypeConverter
    fun fromPodToJsonString(value: Pod): String? {
        val adapter = moshi.adapter(Pod::class.java)
        return adapter.toJson(value)
    }

    // JsonString to VehicleType
    @TypeConverter
    fun fromJsonStringToVehicleType(value: String): VehicleType? {
        val adapter = moshi.adapter(VehicleType::class.java)
        return adapter.fromJson(value)
    }

    // VehicleType to JsonString
    @TypeConverter
    fun fromVehicleTypeToJsonString(value: VehicleType): String? {
        val adapter = moshi.adapter(VehicleType::class.java)
        return adapter.toJson(value)
    }

    // JsonString to VehicleLocation
    @TypeConverter
    fun fromJsonStringToVehicleLocation(value: String): VehicleLocation? {
        // Like the other single-object readers, it returns the adapter's result as is and adds no
        // default for empty or null text. The TimeZone and PodPartner readers are the ones that
        // supply defaults.
        val adapter = moshi.adapter(VehicleLocation::class.java)
        return adapter.fromJson(value)
    }

    // VehicleLocation to JsonString
    @TypeConverter
    fun fromVehicleLocationToJsonString(value: VehicleLocation): String? {
        val adapter = moshi.adapter(VehicleLocation::class.java)
        return adapter.toJson(value)
    }

    // JsonString to VehicleBooking
    @TypeConverter
    fun fromJsonStringToVehicleBooking(value: String): VehicleBooking? {
        val adapter = moshi.adapter(VehicleBooking::class.java)
        return adapter.fromJson(value)
    }

    // VehicleBooking to JsonString
    @TypeConverter
    fun fromVehicleBookingToJsonString(value: VehicleBooking): String? {
        val adapter = moshi.adapter(VehicleBooking::class.java)
        return adapter.toJson(value)
    }

    // JsonString to OpeningHoursDetail list
    @TypeConverter
    fun fromJsonStringToOpeningHoursListDetails(value: String): List<OpeningHoursDetail>? {
        // Reads a JSON array into opening-hours entries in stored order; the text [] gives an
        // empty list, not null.
        val type = Types.newParameterizedType(List::class.java, OpeningHoursDetail::class.java)
        val adapter: JsonAdapter<List<OpeningHoursDetail>> = moshi.adapter(type)
        return adapter.fromJson(value)
    }

    // OpeningHoursDetail list to JsonString
    @TypeConverter
    fun fromOpeningHoursListDetailToJsonString(value: List<OpeningHoursDetail>): String? {
        val type = Types.newParameterizedType(List::class.java, OpeningHoursDetail::class.java)
        val adapter: JsonAdapter<List<OpeningHoursDetail>> = moshi.adapter(type)
        return adapter.toJson(value)
    }

    // JsonString to VehicleFeatureList
    @TypeConverter
    fun fromJsonStringToVehicleFeatureList(value: String): List<VehicleFeature>? {
        // Uses VehicleFeature as the element class, so each array element becomes one
        // VehicleFeature in the order stored.
        val type = Types.newParameterizedType(List::class.java, VehicleFeature::class.java)
        val adapter: JsonAdapter<List<VehicleFeature>> = moshi.adapter(type)
        return adapter.fromJson(value)
    }

    // VehicleFeatureList to JsonString
    @TypeConverter
    fun fromVehicleFeatureListToJsonString(value: List<VehicleFeature>): String? {
        val type = Types.newParameterizedType(List::class.java, VehicleFeature::class.java)
        val adapter: JsonAdapter<List<VehicleFeature>> = moshi.adapter(type)
        return adapter.toJson(value)
    }

    //*******************ManageSettings*****************//

    // JsonString to ExtraDriverCanBook
    @TypeConverter
    fun fromStringToExtraDriverCanBook(data: String): ExtraDriverCanBook? {
        // From here on, readers take non-nullable text while their writers accept a null model.
        // Writing therefore tolerates null, but reading requires the column to hold text.
        val jsonAdapter = moshi.adapter(ExtraDriverCanBook::class.java)
        return jsonAdapter.fromJson(data)
    }

    // ExtraDriverCanBook to JsonString
    @TypeConverter
    fun fromExtraDriverCanBookToString(model: ExtraDriverCanBook?): String {
        // The declared return type is a non-null String even though the model may be null, so
        // whatever the adapter produces for a null model is what gets stored.
        val jsonAdapter = moshi.adapter(ExtraDriverCanBook::class.java)
        return jsonAdapter.toJson(model)
    }

    // JsonString to TripCommentMandatory
    @TypeConverter
    fun fromStringToTripCommentMandatory(data: String): TripCommentMandatory? {
        val jsonAdapter = moshi.adapter(TripCommentMandatory::class.java)
        return jsonAdapter.fromJson(data)
    }

    // TripCommentMandatory to JsonString
    @TypeConverter
    fun fromTripCommentMandatoryToString(model: TripCommentMandatory?): String {
        val jsonAdapter = moshi.adapter(TripCommentMandatory::class.java)
        return jsonAdapter.toJson(model)
    }

    // JsonString to ManageSettings
    @TypeConverter
    fun fromStringToManageSettings(data: String): ManageSettings? {
        // ManageSettings is read with its own class adapter. Any ExtraDriverCanBook or
        // TripCommentMandatory inside it is read by Moshi as nested JSON, not by the converters
        // above.
        val jsonAdapter = moshi.adapter(ManageSettings::class.java)
        return jsonAdapter.fromJson(data)
    }

    // ManageSettings to JsonString
    @TypeConverter
    fun fromManageSettingsToString(model: ManageSettings?): String {
        val jsonAdapter = moshi.adapter(ManageSettings::class.java)
        return jsonAdapter.toJson(model)
    }

    //*******************AccountInformation*****************//

    // JsonString to AccountInfo
    @TypeConverter
    fun fromStringToAccountInfo(data: String): AccountInfo? {
        // Fails with an exception from fromJson when the stored text is not valid JSON for
        // AccountInfo; nothing here catches it.
        val jsonAdapter = moshi.adapter(AccountInfo::class.java)
        return jsonAdapter.fromJson(data)
    }

    // AccountInfo to JsonString
    @TypeConverter
    fun fromAccountInfoToString(model: AccountInfo?): String {
        val jsonAdapter = moshi.adapter(AccountInfo::class.java)
        return jsonAdapter.toJson(model)
    }

    //*******************ContactInformation*****************//

    // JsonString to ContactInfo
    @TypeConverter
    fun fromStringToContactInfo(data: String): ContactInfo? {
        // Reads the JSON written by fromContactInfoToString back into a ContactInfo, with no
        // default applied for empty text.
        val jsonAdapter = moshi.adapter(ContactInfo::class.java)
        return jsonAdapter.fromJson(data)
    }

    // ContactInfo to JsonString
    @TypeConverter
    fun fromContactInfoToString(model: ContactInfo?): String {
        val jsonAdapter = moshi.adapter(ContactInfo::class.java)
        return jsonAdapter.toJson(model)
    }

    //*******************MembershipPlan*****************//

    // JsonString to MembershipPlan
    @TypeConverter
    fun fromStringToMembershipPlan(data: String): MembershipPlan? {
        // The MembershipPlan pair follows the same rules as the other account types: non-null text
        // in, nullable model out.
        val jsonAdapter = moshi.adapter(MembershipPlan::class.java)
        return jsonAdapter.fromJson(data)
    }

    // MembershipPlan to JsonString
    @TypeConverter
    fun fromMembershipPlanToString(model: MembershipPlan?): String {
        val jsonAdapter = moshi.adapter(MembershipPlan::class.java)
        return jsonAdapter.toJson(model)
    }

    //*******************PaymentDetails********************//

    // JsonString to PaymentDetails
    @TypeConverter
    fun fromJsonStringToPaymentDetails(value: String): List<PaymentDetails>? {
        // Although the comment names PaymentDetails, this pair converts a whole list. A column
        // declared as List<PaymentDetails> uses it, and a JSON array of two objects gives two
        // entries.
        val type = Types.newParameterizedType(List::class.java, PaymentDetails::class.java)
        val adapter: JsonAdapter<List<PaymentDetails>> = moshi.adapter(type)
        return adapter.fromJson(value)
    }

    // PaymentDetails to JsonString
    @TypeConverter
    fun fromPaymentDetailsToJsonString(value: List<PaymentDetails>?): String {
        // Accepts a null list and still returns a non-null String, handing the null straight to
        // the adapter.
        val type = Types.newParameterizedType(List::class.java, PaymentDetails::class.java)
        val adapter: JsonAdapter<List<PaymentDetails>> = moshi.adapter(type)
        return adapter.toJson(value)
    }

    // Json StringList to ListofString; null or blank input gives an empty list
    @TypeConverter
    fun fromJsonStringToListOfString(value: String?): List<String>? {
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter: JsonAdapter<List<String>> = moshi.adapter(type)
        // The adapter is used only for non-blank text. Both a null column and the empty string
        // written below for an empty list come back as emptyList().
        return if (!value.isNullOrBlank()) adapter.fromJson(value) else emptyList()
    }

    // ListofString to Json StringList; null or empty list gives an empty string
    @TypeConverter
    fun fromListOfStringToJsonString(value: List<String>?): String? {
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter: JsonAdapter<List<String>> = moshi.adapter(type)
        // For example, listOf("a", "b") is written as ["a","b"]. Both null and an empty list are
        // written as "", so on reading, null and empty both become an empty list, never null.
        return if (!value.isNullOrEmpty()) adapter.toJson(value) else ""
    }

    //*******************RemoveDriverText********************//
    // JsonString to RemoveDriverText
    @TypeConverter
    fun fromStringToRemoveDriverText(data: String): RemoveDriverText? {
        // Takes non-null text only, and gives no default for empty or malformed input.
        val jsonAdapter = moshi.adapter(RemoveDriverText::class.java)
        return jsonAdapter.fromJson(data)
    }

    // RemoveDriverText to JsonString
    @TypeConverter
    fun fromRemoveDriverTextToString(model: RemoveDriverText?): String {
        val jsonAdapter = moshi.adapter(RemoveDriverText::class.java)
        return jsonAdapter.toJson(model)
    }

    //*******************Drivers********************//
    // JsonString to Drivers list
    @TypeConverter
    fun fromJsonStringToDrivers(value: String): List<Drivers>? {
        // Drivers has two pairs, this list pair and a single-object pair below. Room chooses
        // between them by the declared type of the column, List<Drivers> or Drivers.
        val type = Types.newParameterizedType(List::class.java, Drivers::class.java)
        val adapter: JsonAdapter<List<Drivers>> = moshi.adapter(type)
        return adapter.fromJson(value)
    }

    // Drivers list to JsonString
    @TypeConverter
    fun fromDriversToJsonString(value: List<Drivers>?): String {
        // Writes the whole list as one JSON array, keeping the order of drivers; a null list goes
        // to the adapter unchanged.
        val type = Types.newParameterizedType(List::class.java, Drivers::class.java)
        val adapter: JsonAdapter<List<Drivers>> = moshi.adapter(type)
        return adapter.toJson(value)
    }

    // JsonString to Drivers
    @TypeConverter
    fun fromStringToDrivers(data: String): Drivers? {
        // Single-object counterpart to the list reader above. It expects a JSON object, so giving
        // it array text makes fromJson throw.
        val jsonAdapter = moshi.adapter(Drivers::class.java)
        return jsonAdapter.fromJson(data)
    }

    // Drivers to JsonString
    @TypeConverter
    fun fromDriversToString(model: Drivers?): String {
        val jsonAdapter = moshi.adapter(Drivers::class.java)
        return jsonAdapter.toJson(model)
    }

    //*******************FuelReimbursement********************//
    // JsonString to FuelReimbursement
    @TypeConverter
    fun fromStringToFuelReimbursement(data: String): FuelReimbursement? {
        // Reads a FuelReimbursement from the JSON written by its writer below; empty text is not
        // given a default.
        val jsonAdapter = moshi.adapter(FuelReimbursement::class.java)
        return jsonAdapter.fromJson(data)
    }

    // FuelReimbursement to JsonString
    @TypeConverter
    fun fromFuelReimbursementToString(model: FuelReimbursement?): String {
        val jsonAdapter = moshi.adapter(FuelReimbursement::class.java)
        return jsonAdapter.toJson(model)
    }
    //*******************ManageDrivers********************//

    // JsonString to ManageDrivers
    @TypeConverter
    fun fromStringToManageDrivers(data: String): ManageDrivers? {
        // Reads ManageDrivers through its own class adapter, so any Drivers values inside it are
        // parsed by Moshi as nested JSON, not by the Drivers converters above.
        val jsonAdapter = moshi.adapter(ManageDrivers::class.java)
        return jsonAdapter.fromJson(data)
    }

    // ManageDrivers to JsonString
    @TypeConverter
    fun fromManageDriversToString(model: ManageDrivers?): String {
        val jsonAdapter = moshi.adapter(ManageDrivers::class.java)
        return jsonAdapter.toJson(model)
    }

    //*******************Link********************//
    // JsonString to Link
    @TypeConverter
    fun fromStringToLink(data: String): Link? {
        // Link also has both a single and a list pair. A column declared as Link uses this one,
        // and it expects a JSON object.
        val jsonAdapter = moshi.adapter(Link::class.java)
        return jsonAdapter.fromJson(data)
    }

    // Link to JsonString
    @TypeConverter
    fun fromLinkToString(model: Link?): String {
        val jsonAdapter = moshi.adapter(Link::class.java)
        return jsonAdapter.toJson(model)
    }

    // JsonString to LinkList
    @TypeConverter
    fun fromJsonStringToLinks(value: String): List<Link>? {
        // List counterpart used for columns declared as List<Link>; a JSON array of three objects
        // gives three Links in stored order.
        val type = Types.newParameterizedType(List::class.java, Link::class.java)
        val adapter: JsonAdapter<List<Link>> = moshi.adapter(type)
        return adapter.fromJson(value)
    }

    // LinkList to JsonString
    @TypeConverter
    fun fromLinksToJsonString(value: List<Link>?): String {
        // Builds the same List<Link> type as the reader above, so text written here parses back
        // there.
        val type = Types.newParameterizedType(List::class.java, Link::class.java)
        val adapter: JsonAdapter<List<Link>> = moshi.adapter(type)
        return adapter.toJson(value)
    }

    companion object {
        /**
         * Built once and shared by every converter instance and every call. No factories are
         * added, so each moshi.adapter call relies only on Moshi's built-in adapters.
         */
        private val moshi = Moshi.Builder().build()
    }
}

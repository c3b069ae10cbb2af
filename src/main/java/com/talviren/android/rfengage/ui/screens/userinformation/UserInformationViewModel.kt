/*
 * Holds and checks a six-field user profile form plus consent and persist checkboxes, loading
 * starting values from UserInformationUseCase and saving them back when the form is sent. init
 * builds the whole view state from the stored profile and the per-field show/control rules. Each
 * setter then replaces one value and re-runs that field's check, which writes its hasError flag.
 * send runs every check, then either asks the screen for a toast or saves the data and emits a
 * navigation event carrying it. Setters and full validation read, copy and push the single view
 * state inside stateMutex, and do nothing until init has pushed a state.
 */
package com.talviren.android.rfengage.ui.screens.userinformation

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.talviren.android.rfengage.domain.models.FieldsRequirement
import com.talviren.android.rfengage.domain.models.UserInformation
import com.talviren.android.rfengage.domain.usecase.UserInformationUseCase
import com.talviren.android.rfengage.ui.R
import com.talviren.android.rfengage.ui.base.RFEngageMVIBaseViewModel
import com.talviren.android.rfengage.ui.model.FieldData
import com.talviren.android.rfengage.ui.model.FieldStatus
import com.talviren.android.rfengage.ui.model.FieldType
import com.talviren.android.rfengage.ui.utils.FieldUtils
import com.talviren.android.rfengage.ui.utils.StringUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * View state, navigation events and view actions all go out through the base class push methods,
 * and every change here pushes a copy of the current UserInformationViewState rather than changing
 * it in place.
 */
internal class UserInformationViewModel @Inject constructor(
    private val showUserInformationUseCase: UserInformationUseCase,
) : RFEngageMVIBaseViewModel<UserInformationViewState, UserInformationNavigationEvent, UserInformationViewAction>() {

    // Serialises read-copy-push updates of the view state between setters and checks.
    private val stateMutex = Mutex()

    /**
     * Must run before the setters or send can act, because they all skip while no view state
     * exists. With no stored profile the fields start with null values and both checkboxes
     * unchecked; any stored profile makes both start checked.
     */
    fun init(context: Context, fieldsRequirement: FieldsRequirement) {
        // The profile lookup runs on Dispatchers.IO, so the state and action pushes below are also
        // made from that background coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            // Each label comes from StringUtils.labelIsRequired with the control flag, which also
            // becomes isRequired, while show becomes isVisible. For example, a phone rule with
            // show true and control false gives a visible, optional phone field. Error messages
            // start as fixed strings; only age and mail may later be replaced by their checks.
            showUserInformationUseCase.getUserInformation(context).let { userInformation ->

                val data = UserInformationViewState(
                    firstName = FieldData(
                        value = userInformation?.firstName,
                        label = StringUtils.labelIsRequired(
                            context,
                            R.string.info_nick,
                            fieldsRequirement.firstName.control,
                        ),
                        type = FieldType.TEXT,
                        errorMessage = context.getString(R.string.info_nick_error),
                        isVisible = fieldsRequirement.firstName.show,
                        isRequired = fieldsRequirement.firstName.control,
                    ),
                    name = FieldData(
                        value = userInformation?.name,
                        label = StringUtils.labelIsRequired(
                            context,
                            R.string.info_name,
                            fieldsRequirement.name.control,
                        ),
                        type = FieldType.TEXT,
                        errorMessage = context.getString(R.string.info_name_error),
                        isVisible = fieldsRequirement.name.show,
                        isRequired = fieldsRequirement.name.control,
                    ),
                    phone = FieldData(
                        value = userInformation?.phone,
                        label = StringUtils.labelIsRequired(
                            context,
                            R.string.info_phone,
                            fieldsRequirement.phone.control,
                        ),
                        type = FieldType.TEXT,
                        errorMessage = context.getString(R.string.info_phone_error),
                        isVisible = fieldsRequirement.phone.show,
                        isRequired = fieldsRequirement.phone.control,
                    ),
                    city = FieldData(
                        value = userInformation?.city,
                        label = StringUtils.labelIsRequired(
                            context,
                            R.string.info_city,
                            fieldsRequirement.city.control,
                        ),
                        type = FieldType.TEXT,
                        errorMessage = context.getString(R.string.info_city_error),
                        isVisible = fieldsRequirement.city.show,
                        isRequired = fieldsRequirement.city.control,
                    ),
                    mail = FieldData(
                        value = userInformation?.mail,
                        label = StringUtils.labelIsRequired(
                            context,
                            R.string.info_email,
                            fieldsRequirement.mail.control,
                        ),
                        type = FieldType.MAIL,
                        errorMessage = context.getString(R.string.info_email_error),
                        isVisible = fieldsRequirement.mail.show,
                        isRequired = fieldsRequirement.mail.control,
                    ),
                    age = FieldData(
                        value = userInformation?.age,
                        label = StringUtils.labelIsRequired(
                            context,
                            R.string.info_age,
                            fieldsRequirement.age.control,
                        ),
                        type = FieldType.AGE,
                        errorMessage = context.getString(R.string.info_age_error),
                        isVisible = fieldsRequirement.age.show,
                        isRequired = fieldsRequirement.age.control,
                    ),
                    consentIsChecked = userInformation != null,
                    persistIsChecked = userInformation != null,
                )

                // This push is made without stateMutex and replaces the whole state, then
                // DisplayFields follows only when a stored profile exists.
                pushViewState(data)
                userInformation?.let {
                    // DisplayFields carries the stored consentIsChecked, while the state above
                    // marks consent checked for any stored profile, whatever that stored value is.
                    pushActionEvent(
                        UserInformationViewAction.DisplayFields(
                            it.firstName,
                            it.name,
                            it.phone,
                            it.city,
                            it.mail,
                            it.age,
                            it.consentIsChecked,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Runs on Dispatchers.Main and returns the launched Job. Validation waits for any setter still
     * holding stateMutex, and the lock is released before the state is read again below.
     */
    fun send(context: Context) = viewModelScope.launch(Dispatchers.Main) {
        // With no view state every check returns false, and the block below is skipped as well, so
        // nothing is shown or saved.
        val isAllFormValid = stateMutex.withLock { isFormValid(context) }

        // Reads the state after the checks pushed their flags; if it is null, neither the toast
        // nor the save happens.
        getViewStateStateFlow.value?.let { userInformation ->
            if (!isAllFormValid) {
                // One toast with a general form message is shown for any number of failing fields;
                // which fields failed is shown through the hasError and consentError flags set
                // during validation.
                pushActionEvent(
                    UserInformationViewAction.DisplayToast(context.getString(R.string.info_form_error)),
                )
            } else {
                // persistIsChecked is not part of UserInformation; it is passed on its own to
                // updateUserInformation.
                val persistIsChecked = userInformation.persistIsChecked

                // The arguments are positional, so their order has to match UserInformation's
                // constructor.
                val data =
                    UserInformation(
                        userInformation.firstName.value,
                        userInformation.name.value,
                        userInformation.phone.value,
                        userInformation.city.value,
                        userInformation.mail.value,
                        userInformation.age.value,
                        userInformation.consentIsChecked,
                    )

                // Navigation is pushed only after this call returns; if it throws, no navigation
                // event is pushed.
                showUserInformationUseCase.updateUserInformation(context, persistIsChecked, data)

                pushNavigationEvent(
                    UserInformationNavigationEvent.ToParentFragment(
                        data,
                    ),
                )
            }
        }
    }

    /**
     * Every value setter follows this pattern: under stateMutex, push a copy with the new value,
     * then run the field's check, which reads the state again and pushes a second copy with
     * hasError set. With no state yet the new value is dropped. An empty string is stored as
     * given; whether it fails is up to FieldUtils.check.
     */
    fun setFirstNameValue(context: Context, firstName: String?) = viewModelScope.launch(Dispatchers.IO) {
        stateMutex.withLock {
            getViewStateStateFlow.value?.let {
                pushViewState(it.copy(firstName = it.firstName.copy(value = firstName)))
                // The check must come after the push, because it reads the field from
                // getViewStateStateFlow rather than from the local copy.
                checkFirstName(context)
            }
        }
    }

    /**
     * Same pattern as setFirstNameValue, for the name field.
     */
    fun setNameValue(context: Context, name: String?) = viewModelScope.launch(Dispatchers.IO) {
        stateMutex.withLock {
            getViewStateStateFlow.value?.let {
                pushViewState(it.copy(name = it.name.copy(value = name)))
                checkName(context)
            }
        }
    }

    /**
     * Same pattern as setFirstNameValue, for the city field.
     */
    fun setCityValue(context: Context, city: String?) = viewModelScope.launch(Dispatchers.IO) {
        stateMutex.withLock {
            getViewStateStateFlow.value?.let {
                pushViewState(it.copy(city = it.city.copy(value = city)))
                checkCity(context)
            }
        }
    }

    /**
     * Same pattern as setFirstNameValue, for the phone field.
     */
    fun setPhoneValue(context: Context, phone: String?) = viewModelScope.launch(Dispatchers.IO) {
        stateMutex.withLock {
            getViewStateStateFlow.value?.let {
                pushViewState(it.copy(phone = it.phone.copy(value = phone)))
                checkPhone(context)
            }
        }
    }

    /**
     * Same pattern, but checkAge may also replace the age field's errorMessage.
     */
    fun setAgeValue(context: Context, age: String?) = viewModelScope.launch(Dispatchers.IO) {
        stateMutex.withLock {
            getViewStateStateFlow.value?.let {
                pushViewState(it.copy(age = it.age.copy(value = age)))
                checkAge(context)
            }
        }
    }

    /**
     * The email argument is stored in the mail field, and checkEmail may replace its errorMessage.
     */
    fun setEmailValue(context: Context, email: String?) = viewModelScope.launch(Dispatchers.IO) {
        stateMutex.withLock {
            getViewStateStateFlow.value?.let {
                pushViewState(it.copy(mail = it.mail.copy(value = email)))
                checkEmail(context)
            }
        }
    }

    /**
     * Needs no Context because checkConsent only looks at the flag: unchecking sets consentError
     * true at once, checking clears it.
     */
    fun setConsent(value: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        stateMutex.withLock {
            getViewStateStateFlow.value?.let {
                pushViewState(it.copy(consentIsChecked = value))
                checkConsent()
            }
        }
    }

    /**
     * The only setter that runs no check; persistIsChecked is never validated and is only read by
     * send.
     */
    fun setPersistInformations(value: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        stateMutex.withLock {
            getViewStateStateFlow.value?.let {
                pushViewState(it.copy(persistIsChecked = value))
            }
        }
    }

    /**
     * Returns false both for an Error status and when no state exists; any status other than Error
     * counts as valid. Only hasError changes, so the errorMessage set in init stays.
     */
    private suspend fun checkFirstName(context: Context): Boolean {
        return getViewStateStateFlow.value?.let {
            // Each check reads the state once and pushes a copy of that snapshot, so callers hold
            // stateMutex around it to keep other updates from landing between the read and the
            // push.
            when (FieldUtils.check(context, it.firstName)) {
                is FieldStatus.Error -> {
                    pushViewState(it.copy(firstName = it.firstName.copy(hasError = true)))
                    false
                }
                else -> {
                    pushViewState(it.copy(firstName = it.firstName.copy(hasError = false)))
                    true
                }
            }
        } ?: false
    }

    /**
     * Same shape as checkFirstName, for the name field.
     */
    private suspend fun checkName(context: Context): Boolean {
        return getViewStateStateFlow.value?.let {
            when (FieldUtils.check(context, it.name)) {
                is FieldStatus.Error -> {
                    pushViewState(it.copy(name = it.name.copy(hasError = true)))
                    false
                }
                else -> {
                    pushViewState(it.copy(name = it.name.copy(hasError = false)))
                    true
                }
            }
        } ?: false
    }

    /**
     * Same shape as checkFirstName, for the city field.
     */
    private suspend fun checkCity(context: Context): Boolean {
        return getViewStateStateFlow.value?.let {
            when (FieldUtils.check(context, it.city)) {
                is FieldStatus.Error -> {
                    pushViewState(it.copy(city = it.city.copy(hasError = true)))
                    false
                }
                else -> {
                    pushViewState(it.copy(city = it.city.copy(hasError = false)))
                    true
                }
            }
        } ?: false
    }

    /**
     * Same shape as checkFirstName, for the phone field.
     */
    private suspend fun checkPhone(context: Context): Boolean {
        return getViewStateStateFlow.value?.let {
            when (FieldUtils.check(context, it.phone)) {
                is FieldStatus.Error -> {
                    pushViewState(it.copy(phone = it.phone.copy(hasError = true)))
                    false
                }
                else -> {
                    pushViewState(it.copy(phone = it.phone.copy(hasError = false)))
                    true
                }
            }
        } ?: false
    }

    /**
     * Unlike the text checks, this when names Error and Valid explicitly, so it compiles only
     * while those are FieldStatus's only cases. The Error's message replaces errorMessage, so the
     * age text can differ per failure, and a later Valid clears hasError but leaves that last
     * message in place.
     */
    private suspend fun checkAge(context: Context): Boolean {
        return getViewStateStateFlow.value?.let {
            when (val state = FieldUtils.check(context, it.age)) {
                is FieldStatus.Error -> {
                    pushViewState(
                        it.copy(
                            age = it.age.copy(
                                errorMessage = state.message,
                                hasError = true,
                            ),
                        ),
                    )
                    false
                }

                is FieldStatus.Valid -> {
                    pushViewState(it.copy(age = it.age.copy(hasError = false)))
                    true
                }
            }
        } ?: false
    }

    /**
     * Same as checkAge for the mail field: on failure the returned message replaces errorMessage,
     * and Valid only clears hasError.
     */
    private suspend fun checkEmail(context: Context): Boolean {
        return getViewStateStateFlow.value?.let {
            when (val state = FieldUtils.check(context, it.mail)) {
                is FieldStatus.Error -> {
                    pushViewState(
                        it.copy(
                            mail = it.mail.copy(
                                errorMessage = state.message,
                                hasError = true,
                            ),
                        ),
                    )
                    false
                }

                is FieldStatus.Valid -> {
                    pushViewState(it.copy(mail = it.mail.copy(hasError = false)))
                    true
                }
            }
        } ?: false
    }

    /**
     * Consent is valid exactly when checked: consentIsChecked false pushes consentError true and
     * returns false, and a missing state returns false without pushing anything.
     */
    private suspend fun checkConsent(): Boolean {
        val boolean = getViewStateStateFlow.value?.consentIsChecked ?: false

        getViewStateStateFlow.value?.let {
            pushViewState(it.copy(consentError = !boolean))
        }
        return boolean
    }

    // Every check runs so that each field's error state gets updated
    private suspend fun isFormValid(context: Context): Boolean {
        // Each check reads the state pushed by the one before it, so the flags set here add up in
        // one state instead of overwriting each other; this relies on the caller holding
        // stateMutex for the whole sequence.
        val isFirstNameValid = checkFirstName(context)
        val isNameValid = checkName(context)
        val isCityValid = checkCity(context)
        val isAgeValid = checkAge(context)
        val isEmailValid = checkEmail(context)
        val isPhoneValid = checkPhone(context)
        val isConsentValid = checkConsent()
        // For example, six valid fields with consent unchecked give six trues and one false, so
        // the result is false and send shows the toast.
        return isFirstNameValid &&
            isNameValid &&
            isCityValid &&
            isAgeValid &&
            isEmailValid &&
            isPhoneValid &&
            isConsentValid
    }
}

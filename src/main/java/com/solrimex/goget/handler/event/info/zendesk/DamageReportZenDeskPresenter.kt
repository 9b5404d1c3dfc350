/*
 * Files a damage report as a Zendesk support request, uploading any photos first and creating the
 * ticket when the last upload answers. Each upload callback lowers a shared counter; at zero,
 * submitData builds the request from the DTO and the collected attachment tokens. The listener
 * hears the outcome through zenDeskCallback: the generated tag on success, the error reason on
 * failure.
 */
package com.solrimex.goget.handler.event.info.zendesk

import com.solrimex.layerentity.data.DamageReportZenDeskDto
import com.solrimex.layereventbus.handler.event.damage.IDamageReportInteractionHandler
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.io.File
import java.util.UUID
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.Request
import zendesk.support.RequestProvider
import zendesk.support.Support
import zendesk.support.UploadProvider
import zendesk.support.UploadResponse

/**
 * Presenter class for damage report generation via ZenDesk
 */
class DamageReportZenDeskPresenter(
        private val damageReportZendeskDto: DamageReportZenDeskDto,
        private val listener: IDamageReportInteractionHandler) {
    /**
     * Uploads still waiting for a callback. For example, three images set it to 3, and the third
     * callback, success or error, brings it to 0 and submits.
     */
    private var uploadRequestsInProgress: Int = 0
    private var requestProvider: RequestProvider? = Support.provider()?.requestProvider()
    private var createZendeskRequest = CreateRequest()
    private var uploadProvider: UploadProvider? = Support.provider()?.uploadProvider()
    /**
     * A random UUID with its hyphens removed, 32 characters long; it tags the ticket and is handed
     * to the listener on success, so the caller can refer to the request.
     */
    private val tags: String = UUID.randomUUID().toString().replace("-", "")

    private val attachmentsUploaded = ArrayList<String>()

    private val zenDeskCallback: ZendeskCallback<Request> =
        object: ZendeskCallback<Request>() {
            override fun onSuccess(request: Request?) {
                listener.zenDeskRequestResult(true, tags)
            }
            override fun onError(errorResponse: ErrorResponse?) {
                listener.zenDeskRequestResult(false, errorResponse?.reason.toString())
            }
    }

    companion object {
        private const val contentType: String = "image/jpg"

        private const val type: String = "I want to report new damage."
    }

    private fun submitData() {
        val identity = AnonymousIdentity.Builder()
                .withEmailIdentifier(damageReportZendeskDto.email)
                .withNameIdentifier(damageReportZendeskDto.name)
                .build()
        // The identity is set before createRequest, so the ticket carries the reporter's email and
        // name.
        Zendesk.setIdentity(identity)

        // Only tokens from successful uploads are collected; with no images, or with every upload
        // failing, the request goes out without attachments.
        if (attachmentsUploaded.isNotEmpty()) {
            createZendeskRequest.attachments = attachmentsUploaded
        }

        val customFieldList = ArrayList<CustomField>()

        // The exterior damage field is sent only when it has a value; the other four fields are
        // always added, whatever their values.
        if (damageReportZendeskDto.exteriorDamageValue.isNullOrEmpty().not()) {
            customFieldList.add(CustomField(360000073935, damageReportZendeskDto.exteriorDamageValue))
        }
        customFieldList.add(CustomField(360000045316, damageReportZendeskDto.damageTypeValue))
        customFieldList.add(CustomField(23069770, damageReportZendeskDto.vehicleNameValue))
        customFieldList.add(CustomField(22904704, damageReportZendeskDto.bookingDateValue))
        customFieldList.add(CustomField(360000072316, damageReportZendeskDto.bookingIdValue))

        createZendeskRequest.description = damageReportZendeskDto.description
        createZendeskRequest.subject = type
        createZendeskRequest.tags = arrayListOf(tags)
        createZendeskRequest.customFields = customFieldList
        createZendeskRequest.ticketFormId = 74390L

        // If Support supplies no request provider, nothing is sent and the listener is not called.
        requestProvider?.createRequest(createZendeskRequest, zenDeskCallback)
    }

    fun callZendeskAPIForDamageReport() {
        uploadAttachments()
    }

    private fun uploadAttachments() {
        if (damageReportZendeskDto.imagePaths.isNullOrEmpty()) {
            submitData()
            return
        }
        uploadRequestsInProgress = damageReportZendeskDto.imagePaths?.size ?: -1
        for (imagePath: String in damageReportZendeskDto.imagePaths ?: emptyList()) {
            val uploadFile = File(imagePath)
            uploadProvider?.uploadAttachment(uploadFile.name, uploadFile, contentType, object: ZendeskCallback<UploadResponse>() {
                override fun onSuccess(uploadResponse: UploadResponse?) {
                    if (uploadResponse?.attachment != null) {
                        attachmentsUploaded.add(uploadResponse.token ?: "")
                    }
                    uploadRequestsInProgress -= 1
                    checkRequestProgressQueueAndSubmit()
                }
                // A failed upload still counts down, so one bad image drops that photo rather than
                // holding back the report.
                override fun onError(errorResponse: ErrorResponse) {
                    uploadRequestsInProgress -= 1
                    checkRequestProgressQueueAndSubmit()
                }
            })
        }
    }

    private fun checkRequestProgressQueueAndSubmit() {
        if (isUploadRequestsInProgress()) {
            submitData()
        }
    }

    /**
     * True when the counter is exactly zero, meaning no upload is still pending.
     */
    private fun isUploadRequestsInProgress(): Boolean = uploadRequestsInProgress == 0

}

/*
 * Sends one message to a category and a list of targets. Text is sent directly. An image is first
 * resized and uploaded, then sent as a JSON payload holding the uploaded URL and the auto-delete
 * photo preference. On both send paths, when mapFailure gives nothing, a document error with code
 * 235 becomes AccessError.NotEnoughPin and any other failure becomes ResponseError.Idle.
 */
package app.usecase

import account.state.AccessError
import account.state.ResponseError
import android.content.Context
import app.chat.ChatRepository
import kr.co.weltalio.amasia.util.AMBitmapUtil
import kr.co.weltalio.amasia.util.AmasiaPreferences
import org.json.JSONObject

class SendMessageUseCase(private val chatRepository: ChatRepository, private val context: Context) :
	BaseUseCase<SendMessageUseCase.Request, Result<Exception, Boolean>>() {
	override suspend fun execute(params: Request): Result<Exception, Boolean> =
		sendMessage(params)

	enum class SendType {
		Text, Image
	}

	data class Request(
		val sendType: SendType,
		val categoryType: String,
		val message: String,
		val list: List<String>
	)

	suspend fun sendMessage(request: Request): Result<Exception, Boolean> =
		if (request.sendType == SendType.Text) {
			chatRepository.sendMultiTextMessage(
				request.categoryType,
				request.message,
				request.list
			).fold(
				switchSuccess = { SendTextMapper.map(it) },
				switchFail = {
					mapFailure(it) ?: if (it is ResponseError.DocumentError && it.error.code == 235)
						Result.Fail(AccessError.NotEnoughPin())
					else
						Result.Fail(ResponseError.Idle)
				}
			)
		} else {
			// On the image path, message holds the image source handed to resize600 rather than
			// text. A null resize result ends the flow with ResponseError.Idle before any upload
			// happens.
			val reSize = AMBitmapUtil.resize600(context, request.message)
			if (reSize == null) Result.Fail(ResponseError.Idle) else chatRepository.uploadImage(reSize).fold(
				switchSuccess = { response ->
					val param = JSONObject()
					param.put("url", response)
					param.put(
						"setExpired",
						AmasiaPreferences.getInstance().getBoolean(
							"PREF_AUTO_DELETE_PHOTO"
						)
					)
					chatRepository.sendMultiPhotoMessage(
						request.categoryType,
						param.toString(),
						request.list
					).fold(
						switchSuccess = { SendImageResultMapper.map(it) },
						switchFail = {
							mapFailure(it) ?: if (it is ResponseError.DocumentError && it.error.code == 235)
								Result.Fail(AccessError.NotEnoughPin())
							else
								Result.Fail(ResponseError.Idle)
						}
					)
				},
				switchFail = { mapFailure(it) ?: Result.Fail(ResponseError.Idle) }
			)
		}


	/**
	 * Both mappers wrap the repository's Boolean unchanged in Result.Success, so a false from the
	 * repository still arrives as a success.
	 */
	private object SendTextMapper {
		fun map(value: Boolean): Result<Exception, Boolean> = Result.Success(value)
	}


	private object SendImageResultMapper {
		fun map(value: Boolean): Result<Exception, Boolean> = Result.Success(value)
	}
}

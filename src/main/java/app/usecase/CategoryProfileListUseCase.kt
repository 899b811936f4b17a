/*
 * Loads one category's profile list and reshapes it for display: each returned user becomes a row,
 * an optional trailing row carries paging data, and the category tabs are rebuilt as CategoryTab
 * objects. The title in the result comes from the response, not the request.
 */
package app.usecase

import app.chat.UserRepository
import app.mapper.UserMapper
import com.weltalio.model.category.CategoryTab
import com.weltalio.model.category.MemberCategory
import com.weltalio.model.category.MemberCategoryMore
import com.weltalio.model.category.MemberCategoryUser

class CategoryProfileListUseCase(
	private val profileRepository: UserRepository
) : BaseUseCase<CategoryProfileListUseCase.CategoryProfileListRequest, Result<Exception, CategoryProfileListUseCase.CategoryProfileResponse>>() {

	data class CategoryProfileListRequest(
		val title: String,
		val code: String,
		val subCode: String
	)

	data class CategoryProfileResponse(
		val title: String,
		val categoryList: MutableList<CategoryTab>,
		val resultList: MutableList<MemberCategory>
	)

	suspend fun fetchCategoryProfileList(
		request: CategoryProfileListRequest
	): Result<Exception, CategoryProfileResponse> {

		/**
		 * Title, code and subCode from the request are passed unchanged to the repository.
		 */
		return profileRepository
			.getCategoryProfileList(
				title = request.title,
				code = request.code,
				subCode = request.subCode
			)
			.fold(
				switchSuccess = { response ->
					val list = mutableListOf<MemberCategory>()

					for (u in response.list) {
						// Each user becomes one MemberCategoryUser row, in response order.
						// resultList mixes row types under MemberCategory.
						val memberCategoryUser = MemberCategoryUser()
						memberCategoryUser.user = UserMapper().toUser(u)
						list.add(memberCategoryUser)
					}

					val hasMore = (response.more != null)
					if (hasMore) {
						// The more row is appended after every user row and keeps the response's
						// category codes and search_time alongside more.
						val more = MemberCategoryMore()
						more.setMore(response.more)
						more.setCategoryCode(response.category_code)
						more.setCategorySubCode(response.category_sub_code)
						more.setSearchTimeForReturnServerData(response.search_time)
						list.add(more)
					}

					Result.Success(
						CategoryProfileResponse(
							title = response.title,
							categoryList = response.category_list.map { category ->
								val ci = CategoryTab()
								ci.title = category.name
								ci.code = category.code
								ci.setSubCode(category.sub_code)
								ci.setBadgeUrl(category.badge_url)
								ci
							}.toMutableList(),
							resultList = list
						)
					)
				},
				switchFail = { throwable ->
					mapFailure(throwable) ?: Result.Fail(
						account.state.ResponseError.Idle
					)
				}
			)
	}

	override suspend fun execute(params: CategoryProfileListRequest): Result<Exception, CategoryProfileResponse> {
		return fetchCategoryProfileList(params)
	}
}

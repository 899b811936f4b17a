/*
 * Supplies a fixed, ordered list of home categories, each paired with its drawable icon resource,
 * without any repository or network call.
 */
package app.home

import app.config.Brand
import app.model.CategoryType
import app.usecase.BaseUseCase
import app.usecase.Result
import com.honey.yeobo.R

class FetchCategories() : BaseUseCase<Brand, Result<Exception, List<FetchCategories.Response>>>() {

    data class Response(val category: CategoryType, val iconResId: Int)
    
    override suspend fun execute(params: Brand): Result<Exception, List<Response>> = loadCategories(params)

    /**
     * 카테고리 아이콘 목록을 만든다
     */
    private fun buildCategories(): List<Response> = listOf(
        Response(CategoryType.NEW, R.drawable.icon_category_new),
        Response(CategoryType.JOB, R.drawable.icon_category_occupation),
        Response(CategoryType.AGE, R.drawable.icon_category_age),
        Response(CategoryType.PURPOSE, R.drawable.icon_category_purpose),
        Response(CategoryType.STYLE, R.drawable.icon_category_style),
        Response(CategoryType.INTEREST, R.drawable.icon_category_hobby),
        Response(CategoryType.PERSONALITY, R.drawable.icon_category_character),
        Response(CategoryType.AREA, R.drawable.icon_category_area),
    )

    /**
     * Wraps the list in Success; there is no failure path, and the brand only selects a branch.
     */
    suspend fun loadCategories(brand: Brand): Result<Exception, List<Response>> {
        
        return when (brand) {
            
            // Both branches build the same list, so ILRANG and every other Brand get all eight
            // categories in the order NEW, JOB, AGE, PURPOSE, STYLE, INTEREST, PERSONALITY, AREA.
            Brand.ILRANG -> {
                Result.Success(buildCategories())
            }
            
            else -> {
                Result.Success(buildCategories())
            }
            
        }
    }
}

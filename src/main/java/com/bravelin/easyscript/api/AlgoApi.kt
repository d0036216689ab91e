package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.BasicResponse
import com.bravelin.easyscript.entity.algo.GenerateAidaRequest
import com.bravelin.easyscript.entity.algo.GenerateBlogPostRequest
import com.bravelin.easyscript.entity.algo.GenerateByCommandRequest
import com.bravelin.easyscript.entity.algo.GenerateFacebookRequest
import com.bravelin.easyscript.entity.algo.GenerateHistoryResponse
import com.bravelin.easyscript.entity.algo.GenerateRedBookContentRequest
import com.bravelin.easyscript.entity.algo.GenerateRedBookTitleRequest
import com.bravelin.easyscript.entity.algo.GenerateResultResponse
import com.bravelin.easyscript.entity.algo.GenerateByCommandResponse
import com.bravelin.easyscript.entity.algo.GenerateSocialMediaRequest
import com.bravelin.easyscript.entity.algo.GenerateTaobaoRequest
import com.bravelin.easyscript.entity.algo.GenerateVideoDescriptionRequest
import com.bravelin.easyscript.entity.algo.GenerateVideoScriptRequest
import com.bravelin.easyscript.entity.algo.GenerateVideoTitleRequest
import com.bravelin.easyscript.entity.algo.ToneConvertRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 算法相关
 */
interface AlgoApi {

    /**
     * 语气转换
     */
    @POST("generate/tone_convert")
    suspend fun toneConvert(
        @Body request: ToneConvertRequest
    ): GenerateResultResponse

    /**
     * 博客文章
     */
    @POST("generate/blog_post")
    suspend fun generateBlogPost(
        @Body request: GenerateBlogPostRequest
    ): GenerateResultResponse

    /**
     * 社交媒体
     */
    @POST("generate/social_media")
    suspend fun generateSocialMedia(
        @Body request: GenerateSocialMediaRequest
    ): GenerateResultResponse

    /**
     * 生成
     */
    @POST("generate/command")
    suspend fun generateByCommand(
        @Body request: GenerateByCommandRequest
    ): GenerateByCommandResponse

    /**
     * 视频脚本
     */
    @POST("generate/video_script")
    suspend fun generateVideoScript(
        @Body request: GenerateVideoScriptRequest
    ): GenerateResultResponse

    /**
     * 删除生成历史
     */
    @DELETE("generate/history")
    suspend fun deleteGenerateHistory(@Query("type") type: String?): BasicResponse

    /**
     * 视频标题
     */
    @POST("generate/video_title")
    suspend fun generateVideoTitle(@Body request: GenerateVideoTitleRequest): GenerateResultResponse

    /**
     * facebook
     */
    @POST("generate/facebook")
    suspend fun generateFacebook(@Body request: GenerateFacebookRequest): GenerateResultResponse

    /**
     * 生成历史记录
     */
    @GET("generate/history")
    suspend fun getGenerateHistory(
        @Query("type") type: String?,
        @Query("start") start: Int,
        @Query("limit") limit: Int
    ): GenerateHistoryResponse

    /**
     * 生成视频说明
     */
    @POST("generate/video_description")
    suspend fun generateVideoDescription(@Body request: GenerateVideoDescriptionRequest): GenerateResultResponse

    /**
     * 生成aida
     */
    @POST("generate/aida")
    suspend fun generateAida(@Body request: GenerateAidaRequest): GenerateResultResponse

    /**
     * 生成小红书标题
     */
    @POST("generate/xiaohongshu_title")
    suspend fun generateRedBookTitle(@Body request: GenerateRedBookTitleRequest): GenerateResultResponse

    /**
     * 生成淘宝文描
     */
    @POST("generate/taobao")
    suspend fun generateTaobao(@Body request: GenerateTaobaoRequest): GenerateResultResponse

    /**
     * 生成小红书内容
     */
    @POST("generate/xiaohongshu_content")
    suspend fun generateRedBookContent(@Body request: GenerateRedBookContentRequest): GenerateResultResponse

}

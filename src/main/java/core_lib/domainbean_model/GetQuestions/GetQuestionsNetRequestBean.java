/*
 * Immutable request for the question list; its only content is the question type to fetch, a
 * GlobalConstant.QuestionsTypeEnum set once in the constructor and never changed.
 */
package core_lib.domainbean_model.GetQuestions;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 获取问题列表
 */
public class GetQuestionsNetRequestBean {

    private final GlobalConstant.QuestionsTypeEnum questionsType;

    public GetQuestionsNetRequestBean(GlobalConstant.QuestionsTypeEnum questionsType) {
        this.questionsType = questionsType;
    }

    public GlobalConstant.QuestionsTypeEnum getQuestionsType() {
        return questionsType;
    }

    @Override
    public String toString() {
        return "GetQuestionsNetRequestBean{" +
                "questionsType=" + questionsType +
                '}';
    }
}

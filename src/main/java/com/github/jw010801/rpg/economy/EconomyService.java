package com.github.jw010801.rpg.economy;

import net.minecraft.server.level.ServerPlayer;

/**
 * 경제 모듈의 공개 계약. 외부 모듈은 이 인터페이스만 알면 된다.
 */
public interface EconomyService {

    /** 잔액 조회 (capability가 없으면 0 반환) */
    long getBalance(ServerPlayer player);

    /** 잔액 강제 설정 (동기화 포함) */
    void setBalance(ServerPlayer player, long amount);

    /** 입금 (동기화 포함) */
    void deposit(ServerPlayer player, long amount);

    /** 출금. 잔액 부족 시 false 반환 (잔액 변화 없음) */
    boolean withdraw(ServerPlayer player, long amount);
}

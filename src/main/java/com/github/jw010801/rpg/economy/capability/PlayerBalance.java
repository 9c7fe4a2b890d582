package com.github.jw010801.rpg.economy.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * 플레이어 잔액 + 경제 모듈 내부 상태.
 * 이 클래스와 PlayerBalanceProvider는 경제 모듈 전용이다.
 * 다른 모듈은 EconomyService 인터페이스만 사용하고 Player#getCapability를 직접 호출하지 않는다.
 */
public class PlayerBalance implements INBTSerializable<CompoundTag> {

    private long balance;
    private boolean receivedStartingBalance;

    /** 현재 잔액 */
    public long getBalance() {
        return balance;
    }

    /** 잔액 설정 (음수 불가) */
    public void setBalance(long amount) {
        // Negative input becomes 0, e.g. setBalance(-5) stores 0.
        this.balance = Math.max(0, amount);
    }

    /** 입금. 0 이하는 무시. Long.MAX_VALUE 초과 시 포화 처리 */
    public void deposit(long amount) {
        if (amount <= 0) {
            return;
        }
        // Both operands are non-negative here, so wrap-around can only go negative: MAX_VALUE plus
        // 1 reads below the old balance and saturates to MAX_VALUE.
        long result = this.balance + amount;
        // overflow 체크
        if (result < this.balance) {
            result = Long.MAX_VALUE;
        }
        this.balance = result;
    }

    /**
     * 출금.
     * @param amount 출금액 (0 이하는 false 반환)
     * @return 성공하면 true, 잔액 부족이면 false
     */
    public boolean withdraw(long amount) {
        if (amount <= 0) {
            return false;
        }
        // Checked before subtracting so a failed withdrawal leaves the balance untouched and it
        // can never drop below 0.
        if (this.balance < amount) {
            return false;
        }
        this.balance -= amount;
        return true;
    }

    /** 초기 지급을 한 번 받았는지 여부 (외부는 getter/setter만 사용) */
    public boolean hasReceivedStartingBalance() {
        return receivedStartingBalance;
    }

    public void setReceivedStartingBalance(boolean value) {
        this.receivedStartingBalance = value;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("balance", balance);
        tag.m_128379_("receivedStartingBalance", receivedStartingBalance);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Clamped on load so a hand-edited negative value cannot break the non-negative rule.
        this.balance = Math.max(0, nbt.m_128454_("balance"));
        this.receivedStartingBalance = nbt.m_128471_("receivedStartingBalance");
    }
}

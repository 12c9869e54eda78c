/*
 * Each case starts from one of two complete builders, changes a field or two, and compares the
 * whole list of errors, so both which errors come back and their order are fixed. The last test
 * checks RelationFactory's relation lists against its three boolean arguments.
 */
package com.galdalin.driver.data.model.orderproof;

import static com.galdalin.driver.data.model.orderproof.OrderProofError.COD_NOT_CONFIRMED;
import static com.galdalin.driver.data.model.orderproof.OrderProofError.EMPTY_ORDER;
import static com.galdalin.driver.data.model.orderproof.OrderProofError.EMPTY_RECIPIENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The proof form's checks before a proof may be sent, and the relation choices it offers. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class OrderProofRulesTest {

    /** A complete proof of a last-leg COD delivery, as the form builds it. */
    private static OrderProofParameter.Builder delivery() {
        // A last-leg COD delivery that is confirmed, with name, phone and relation filled, and two
        // order ids with matching route ids, so every delivery rule is met.
        return OrderProofParameter.newBuilder().withTaskId(201).withTaskType(TaskType.DROPOFF).withIsLastLeg(true)
                .withIsCod(true).withIsCodConfirmed(true).withRecipientName("Rina").withRecipientPhone("+6281377770010")
                .withRecipientRelation("Keluarga").withOrderIDs(Arrays.asList(240010, 240011))
                .withOrderRouteIds(Arrays.asList(2400103, 2400113));
    }

    /** A complete proof of a pickup: the phone is optional there, the package count is not. */
    private static OrderProofParameter.Builder pickup() {
        // Has no phone and no COD, and counts three packages; the order id list holds one id.
        return OrderProofParameter.newBuilder().withTaskId(104).withTaskType(TaskType.PICKUP).withIsLastLeg(true)
                .withRecipientName("Pak Hub").withRecipientRelation("Pemilik").withNumberOfOrders(3)
                .withOrderIDs(Arrays.asList(240007)).withOrderRouteIds(Arrays.asList(2400073));
    }

    /**
     * Each call to delivery() or pickup() makes a new builder, so the changes chained in one
     * assertion never reach another.
     */
    private static List<OrderProofError> errors(OrderProofParameter.Builder builder) {
        return OrderProofUtils.isValidForRequest(builder.build());
    }

    @Test
    public void completeProofsPass() {
        assertTrue(errors(delivery()).isEmpty());
        assertTrue(errors(pickup()).isEmpty());
        assertTrue(errors(pickup().withNumberOfOrders(0)).isEmpty()); // none picked up is an answer too
        // an earlier leg is handed over to a courier: no package list, no COD to take
        assertTrue(errors(delivery().withIsLastLeg(false).withOrderIDs(Collections.<Integer>emptyList())
                .withIsCodConfirmed(false)).isEmpty());
    }

    @Test
    public void missingRecipientPartsAreOneRecipientError() {
        // Name, relation and phone all fall under the same EMPTY_RECIPIENT, and both an empty
        // string and null count as missing.
        assertEquals(Arrays.asList(EMPTY_RECIPIENT), errors(pickup().withRecipientName("")));
        assertEquals(Arrays.asList(EMPTY_RECIPIENT), errors(pickup().withRecipientRelation(null)));
        // The phone is required for a delivery, while the pickup passes without one.
        assertEquals(Arrays.asList(EMPTY_RECIPIENT), errors(delivery().withRecipientPhone("")));
        // Two missing parts still produce one error, not two.
        assertEquals(Arrays.asList(EMPTY_RECIPIENT), errors(delivery().withRecipientName("").withRecipientPhone(null)));
    }

    @Test
    public void missingPackagesAreAnOrderError() {
        // Deliveries need a non-empty order id list, and null is treated like an empty one.
        assertEquals(Arrays.asList(EMPTY_ORDER), errors(delivery().withOrderIDs(Collections.<Integer>emptyList())));
        assertEquals(Arrays.asList(EMPTY_ORDER), errors(delivery().withOrderIDs(null)));
        // Pickups go by the package count instead: the empty flag or a negative count means no
        // answer, while 0 passes.
        assertEquals(Arrays.asList(EMPTY_ORDER), errors(pickup().withIsNumberOfOrderEmpty(true)));
        assertEquals(Arrays.asList(EMPTY_ORDER), errors(pickup().withNumberOfOrders(-1)));
    }

    @Test
    public void unconfirmedCodOfALastLegDeliveryIsAnError() {
        // Only a COD delivery needs confirmation; without COD the unconfirmed flag is accepted.
        assertEquals(Arrays.asList(COD_NOT_CONFIRMED), errors(delivery().withIsCodConfirmed(false)));
        assertTrue(errors(delivery().withIsCod(false).withIsCodConfirmed(false)).isEmpty());
        // All three failures at once come back in a fixed order: recipient, then order, then COD.
        assertEquals(Arrays.asList(EMPTY_RECIPIENT, EMPTY_ORDER, COD_NOT_CONFIRMED),
                errors(delivery().withRecipientName(null).withOrderIDs(null).withIsCodConfirmed(false)));
    }

    @Test
    public void relationChoicesFollowTheKindOfTask() {
        // The two sender-side relations followed by the free-text OTHERS choice.
        List<String> sender = Arrays.asList("Pemilik", "Pegawai", RelationFactory.OTHERS);
        // The sender list is expected whenever the first argument is true, and also when all three
        // are false.
        assertEquals(sender, RelationFactory.getRelationData(true, false, false));
        assertEquals(sender, RelationFactory.getRelationData(true, true, true));
        assertEquals(sender, RelationFactory.getRelationData(false, false, false)); // handed to the next courier

        // First argument false and second true gives the recipient list.
        List<String> recipient = RelationFactory.getRelationData(false, true, false);
        // Ten choices, ending with OURSELVES and then OTHERS at indexes 8 and 9.
        assertEquals(10, recipient.size());
        assertTrue(recipient.contains("Tetangga"));
        assertEquals(Arrays.asList(RelationFactory.OURSELVES, RelationFactory.OTHERS), recipient.subList(8, 10));

        // With the third argument also true, the list keeps OURSELVES but must drop both OTHERS
        // and "Tetangga".
        List<String> banking = RelationFactory.getRelationData(false, true, true);
        assertTrue(banking.contains(RelationFactory.OURSELVES));
        assertFalse(banking.contains(RelationFactory.OTHERS)); // bank papers go to named people only
        assertFalse(banking.contains("Tetangga"));
    }
}

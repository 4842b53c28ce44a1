/*
 * Binds approval to-do items: the title, launch time, department and applicant, plus a status
 * badge. The badge shows approvalStatue as its text and takes its text and stroke colour from the
 * status code.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.vellevex.project.R
import com.vellevex.project.bean.MyApprovalListRsp

class ApprovalListAdapter :
    BaseQuickAdapter<MyApprovalListRsp.WorkFlowToDo, BaseViewHolder>(R.layout.item_approval_list, null)
{

    override fun convert(helper: BaseViewHolder, item: MyApprovalListRsp.WorkFlowToDo) {
        helper.setText(R.id.tv_title,item.workType)
            .setText(R.id.tv_time,item.workLaunchTime)
            .setText(R.id.tv_dept,item.dept)
            .setText(R.id.tv_apply,item.applicant)
        val rtv = helper.getView<RoundTextView>(R.id.rtv_status)
        rtv.text = item.approvalStatue
        val delegate = rtv.delegate
        // The codes "1" to "4" select red, blue, yellow and green. Any other value leaves the
        // badge with the colours its view already has, and on a recycled holder those can be an
        // earlier row's colours.
        when(item.status){
            "1"->
            {rtv.setTextColor(mContext.resources.getColor(R.color.color_status_red))
                delegate.setStrokeColor(mContext.resources.getColor(R.color.color_status_red))  }
            "2"->
            {rtv.setTextColor(mContext.resources.getColor(R.color.color_strategy_blue))
                delegate.setStrokeColor(mContext.resources.getColor(R.color.color_strategy_blue))  }
            "3"->
            {rtv.setTextColor(mContext.resources.getColor(R.color.common_yellow))
                delegate.setStrokeColor(mContext.resources.getColor(R.color.common_yellow))  }
            "4"->
            {rtv.setTextColor(mContext.resources.getColor(R.color.common_green))
                delegate.setStrokeColor(mContext.resources.getColor(R.color.common_green))  }
        }
    }

}
